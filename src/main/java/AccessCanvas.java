/*
 * Asks on first start whether records may go online: FIRE on Да stores optionValue 1, FIRE on Нет
 * stores 0, then the choice is saved and name entry opens.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * First run only: asks whether the game may go online to send records.
 */
public class AccessCanvas extends Canvas {

    private static final String[] ROWS = {"Да", "Нет"};
    private RR midlet;
    private int cursor;

    public AccessCanvas(RR midlet) {
        this.midlet = midlet;
    }

    public void show() {
        cursor = 0;
        midlet.getDisplay().setCurrent(this);
    }

    protected void paint(Graphics g) {
        midlet.list(g, this, null, 0, "Рекорды в Интернет?", ROWS, cursor, "");
    }

    protected void keyPressed(int keyCode) {
        cursor = midlet.move(this, keyCode, cursor, ROWS.length);
        if (midlet.fire(this, keyCode)) {
            // Rows are Да then Нет, so cursor 0 gives 1 and cursor 1 gives 0. OptionsCanvas and
            // ScoreWebCanvas read 1 as online.
            midlet.optionValue = 1 - cursor;
            midlet.Save_all();
            midlet.name_show();
        }
        repaint();
    }
}
