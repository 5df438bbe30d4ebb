/*
 * Lists every owned item, category after category, with a last Назад row, and puts the chosen item
 * in use. The rows are rebuilt from RR's owned counts on each paint and key. FIRE maps the flat
 * cursor back to a category and slot by subtracting each category's count in turn.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The bag: every owned item by category with its metres or pieces, the one in use marked with *.
 * FIRE puts the chosen item in use.
 */
public class BagCanvas extends Canvas {

    private RR midlet;
    private int cursor;

    public BagCanvas(RR midlet) {
        this.midlet = midlet;
    }

    private String[] rows() {
        // Starts at 1 to leave room for the Назад row.
        int count = 1;
        for (int c = 0; c < midlet.Owned_count.length; c++) {
            count += midlet.Owned_count[c];
        }
        String[] rows = new String[count];
        int r = 0;
        for (int c = 0; c < midlet.Owned_count.length; c++) {
            for (int k = 0; k < midlet.Owned_count[c]; k++) {
                int id = midlet.owned_id(c, k);
                // Categories above 1 also show the amount held, from column 1 of the owned row,
                // with ShopCanvas's unit.
                rows[r++] = midlet.Категория[c] + ": " + midlet.table(c)[id][0] + (c > 1 ? ", " + midlet.owned(c)[k][1] + ShopCanvas.UNIT[c] : "") + (midlet.In_use[c] == id ? " *" : "");
            }
        }
        rows[r] = "Назад";
        return rows;
    }

    protected void paint(Graphics g) {
        midlet.list(g, this, null, 0, "Рюкзак", rows(), cursor, "");
    }

    protected void keyPressed(int keyCode) {
        cursor = midlet.move(this, keyCode, cursor, rows().length);
        if (midlet.fire(this, keyCode)) {
            int row = cursor;
            int c = 0;
            // Example: counts {1,1,2,1,1} and cursor 3 subtract 1 and 1, leaving slot 1 of
            // category 2. Cursor 6 runs past every category, so c reaches the length and Назад is
            // chosen.
            while (c < midlet.Owned_count.length && row >= midlet.Owned_count[c]) {
                row -= midlet.Owned_count[c++];
            }
            if (c == midlet.Owned_count.length) {
                cursor = 0;
                midlet.base_show();
            } else {
                midlet.In_use[c] = midlet.owned_id(c, row);
                midlet.Save_all();
            }
        }
        repaint();
    }
}
