import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class WaterCanvas extends Canvas {

    private RR midlet;

    public WaterCanvas(RR midlet) {
        this.midlet = midlet;
    }

    public void refresh() {
        repaint();
    }

    protected void paint(Graphics g) {
        midlet.list(g, this, null, 0, "Прудик", new String[0], -1, "");
    }
}
