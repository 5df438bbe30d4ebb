import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Which phone keys do what; any key goes back to the main menu.
 */
public class KeyCanvas extends Canvas {

    private static final String[] ROWS = {"2, 8 - вверх, вниз", "5 - выбрать", "На воде:", "5 - забросить, подсечь", "* - уйти с воды", "", "Любая клавиша - назад"};
    private RR midlet;

    public KeyCanvas(RR midlet) {
        this.midlet = midlet;
    }

    protected void paint(Graphics g) {
        midlet.list(g, this, null, 0, "Управление", ROWS, -1, "");
    }

    protected void keyPressed(int keyCode) {
        midlet.exit_reset();
    }
}
