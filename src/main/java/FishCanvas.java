import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class FishCanvas extends Canvas {

    private RR midlet;

    public FishCanvas(RR midlet) {
        this.midlet = midlet;
    }

    protected void paint(Graphics g) {
        midlet.list(g, this, null, 0, "Садок", new String[0], -1, "");
    }
}
