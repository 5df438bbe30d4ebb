import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class GameCanvas extends Canvas {

    private RR midlet;

    public GameCanvas(RR midlet) {
        this.midlet = midlet;
    }

    protected void paint(Graphics g) {
        midlet.list(g, this, null, 0, "Рыбалка", new String[0], -1, "");
    }
}
