import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class BagCanvas extends Canvas {

    private RR midlet;

    public BagCanvas(RR midlet) {
        this.midlet = midlet;
    }

    protected void paint(Graphics g) {
        midlet.list(g, this, null, 0, "Рюкзак", new String[0], -1, "");
    }
}
