/*
 * Lists the heaviest catch of each species whose weight is above zero, or Рекордов нет when there
 * are none, followed by Отправить and Назад. The list is rebuilt on each call. Key handling counts
 * the rows again and finds the two action rows at the end.
 */
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The records: the heaviest fish of each species caught.
 */
public class ScoreCanvas extends Canvas {

    private RR midlet;
    private int cursor;

    public ScoreCanvas(RR midlet) {
        this.midlet = midlet;
    }

    /**
     * Example from the records test: catched[1] = 850 and catched[20] = 12005 give four rows, the
     * two records and then Отправить and Назад.
     */
    String[] rows() {
        Vector rows = new Vector();
        for (int i = 0; i < midlet.catched.length; i++) {
            if (midlet.catched[i] > 0) {
                rows.addElement(midlet.Fish_name_list[i] + " " + midlet.gr_to_kg(midlet.catched[i]));
            }
        }
        if (rows.isEmpty()) {
            rows.addElement("Рекордов нет");
        }
        rows.addElement("Отправить");
        rows.addElement("Назад");
        String[] result = new String[rows.size()];
        rows.copyInto(result);
        return result;
    }

    protected void paint(Graphics g) {
        midlet.list(g, this, midlet.score_pics, 0, "Рекорды", rows(), cursor, "");
    }

    protected void keyPressed(int keyCode) {
        int count = rows().length;
        cursor = midlet.move(this, keyCode, cursor, count);
        if (midlet.fire(this, keyCode)) {
            // Record rows do nothing on FIRE; only the last two rows act.
            if (cursor == count - 2) {
                midlet.score_web_show();
            } else if (cursor == count - 1) {
                cursor = 0;
                midlet.exit_reset();
            }
        }
        repaint();
    }
}
