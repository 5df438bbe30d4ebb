import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class BaseCanvas extends Canvas {

    private RR midlet;

    public BaseCanvas(RR midlet) {
        this.midlet = midlet;
    }

    public void refresh() {
        repaint();
    }

    protected void paint(Graphics g) {
        midlet.list(g, this, null, 0, "База", new String[0], -1, "");
    }
}
