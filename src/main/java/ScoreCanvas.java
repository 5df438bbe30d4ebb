import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class ScoreCanvas extends Canvas {

    private RR midlet;

    public ScoreCanvas(RR midlet) {
        this.midlet = midlet;
    }

    protected void paint(Graphics g) {
        midlet.list(g, this, null, 0, "Рекорды", new String[0], -1, "");
    }
}
