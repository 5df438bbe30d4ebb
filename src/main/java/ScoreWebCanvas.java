import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class ScoreWebCanvas extends Canvas {

    private RR midlet;

    public ScoreWebCanvas(RR midlet) {
        this.midlet = midlet;
    }

    public void start() {
        repaint();
    }

    protected void paint(Graphics g) {
        midlet.list(g, this, null, 0, "Рекорды онлайн", new String[0], -1, "");
    }
}
