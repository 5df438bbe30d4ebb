/*
 * Draws the main menu, or, while RR's loaded flag is false, the splash picture with the load
 * percentage. Keys are ignored until loading ends. A timer started in the constructor repaints
 * every 200 ms, so the progress figure advances without key presses. FIRE on a row opens that
 * screen, and Выход saves before leaving.
 */
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The main menu. While RR loads its pictures it shows the splash and the load progress.
 */
public class MainMenuCanvas extends Canvas {

    private static final String[] ROWS = {"Играть", "Рекорды", "Настройки", "Управление", "Выход"};
    private RR midlet;
    private int cursor;
    public Timer timer = new Timer();
    public TimerTask repaintTask = new TimerTask() {
        public void run() {
            repaint();
        }
    };

    public MainMenuCanvas(RR midlet) {
        this.midlet = midlet;
        // First repaint after 200 ms, then every 200 ms, each one drawing the current
        // load_progress.
        timer.schedule(repaintTask, 200, 200);
    }

    public void reset() {
        cursor = 0;
        repaint();
    }

    protected void paint(Graphics g) {
        if (midlet.loaded) {
            midlet.list(g, this, midlet.картинки_главного_меню, 6, "Версия " + midlet.версия, ROWS, cursor, "");
        } else {
            midlet.list(g, this, midlet.картинки_главного_меню, 7, "Загрузка " + midlet.load_progress + "%", new String[0], -1, "");
        }
    }

    protected void keyPressed(int keyCode) {
        // Keys pressed during loading are dropped, so the cursor cannot move before the rows are
        // shown.
        if (!midlet.loaded) {
            return;
        }
        cursor = midlet.move(this, keyCode, cursor, ROWS.length);
        if (midlet.fire(this, keyCode)) {
            if (cursor == 0) {
                midlet.base_show();
            } else if (cursor == 1) {
                midlet.Score_show();
            } else if (cursor == 2) {
                midlet.options_show();
            } else if (cursor == 3) {
                midlet.key_show();
            } else {
                // Saves before exitMIDlet so that progress survives leaving from the menu.
                midlet.Save_all();
                midlet.exitMIDlet();
            }
        }
        repaint();
    }
}
