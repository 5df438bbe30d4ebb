/*
 * Shows the settings and acts on FIRE. The first row flips optionValue between 1 and 0 and saves.
 * The second opens name entry, the third calls RR's deleteAll, and the last returns to the main
 * menu.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Settings: going online, the player's name, and resetting the game.
 */
public class OptionsCanvas extends Canvas {

    private RR midlet;
    private int cursor;

    public OptionsCanvas(RR midlet) {
        this.midlet = midlet;
    }

    public void show() {
        cursor = 0;
        midlet.getDisplay().setCurrent(this);
    }

    protected void paint(Graphics g) {
        // The rows are rebuilt on each paint so the online flag and the name show their current
        // values.
        String[] rows = {"Интернет: " + (midlet.optionValue == 1 ? "да" : "нет"), "Имя: " + midlet.ИмяИгрока, "Сбросить игру", "Назад"};
        midlet.list(g, this, null, 0, "Настройки", rows, cursor, "");
    }

    protected void keyPressed(int keyCode) {
        // 4 is the number of rows built in paint.
        cursor = midlet.move(this, keyCode, cursor, 4);
        if (midlet.fire(this, keyCode)) {
            if (cursor == 0) {
                midlet.optionValue = 1 - midlet.optionValue;
                midlet.Save_all();
            } else if (cursor == 1) {
                midlet.name_show();
            } else if (cursor == 2) {
                midlet.deleteAll();
            } else {
                midlet.exit_reset();
            }
        }
        repaint();
    }
}
