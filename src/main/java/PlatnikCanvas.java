import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class PlatnikCanvas extends Canvas {

    private RR midlet;

    public PlatnikCanvas(RR midlet) {
        this.midlet = midlet;
    }

    protected void paint(Graphics g) {
        midlet.list(g, this, null, 0, "Платник", new String[0], -1, "");
    }
}
