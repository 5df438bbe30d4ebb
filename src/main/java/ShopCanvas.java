import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class ShopCanvas extends Canvas {

    private RR midlet;

    public ShopCanvas(RR midlet) {
        this.midlet = midlet;
    }

    protected void paint(Graphics g) {
        midlet.list(g, this, null, 0, "Магазин", new String[0], -1, "");
    }
}
