/*
 * Runs the shop as two levels of list on one screen. With category -1 it lists RR's categories;
 * choosing one lists that category's items from its table with amounts and prices. FIRE on an item
 * calls buy, which checks money, ownership and free slots before charging, recording the item and
 * saving. Назад on an item list returns to the category list with the cursor on that category.
 * Назад on the category list goes to the base.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The shop: the categories, then the items of one with their prices; FIRE buys.
 */
public class ShopCanvas extends Canvas {

    /** Columns of the tables of categories 0 to 4: the price, and the metres or pieces bought (0: none). */
    private static final int[] PRICE = {2, 2, 1, 1, 2};
    /**
     * Indexed by category. A 0 means the item is bought once with no amount, as for categories 0
     * and 1.
     */
    private static final int[] AMOUNT = {0, 0, 2, 3, 1};
    /**
     * BagCanvas also reads this for the amounts it shows.
     */
    static final String[] UNIT = {"", "", " м", " шт", " шт"};
    private RR midlet;
    private int cursor;
    /** The category whose items are listed, -1 for the list of categories. */
    private int category = -1;
    String message = "";

    public ShopCanvas(RR midlet) {
        this.midlet = midlet;
    }

    private String[] rows() {
        String[] rows;
        if (category < 0) {
            rows = new String[midlet.Категория.length + 1];
            System.arraycopy(midlet.Категория, 0, rows, 0, midlet.Категория.length);
        } else if (category == 5) {
            rows = new String[]{"Платник: " + (midlet.лицензия_лисочка ? "есть" : "нет"), ""};
        } else {
            String[][] table = midlet.table(category);
            rows = new String[midlet.Shop_count[category] + 1];
            // Table row 0 is skipped, so item ids start at 1 and list row id - 1 shows item id.
            // keyPressed passes cursor + 1 to buy for the same reason.
            for (int id = 1; id < rows.length; id++) {
                rows[id - 1] = table[id][0] + (AMOUNT[category] > 0 ? ", " + table[id][AMOUNT[category]] + UNIT[category] : "") + " - " + table[id][PRICE[category]];
            }
        }
        rows[rows.length - 1] = "Назад";
        return rows;
    }

    protected void paint(Graphics g) {
        midlet.list(g, this, null, 0, (category < 0 ? "Магазин" : midlet.Категория[category]) + ", деньги: " + midlet.money, rows(), cursor, message);
    }

    protected void keyPressed(int keyCode) {
        String[] rows = rows();
        cursor = midlet.move(this, keyCode, cursor, rows.length);
        if (midlet.fire(this, keyCode)) {
            message = "";
            if (cursor < rows.length - 1) {
                if (category < 0) {
                    category = cursor;
                    cursor = 0;
                } else if (category < midlet.Shop_count.length) {
                    buy(category, cursor + 1);
                }
            } else if (category < 0) {
                cursor = 0;
                midlet.base_show();
            } else {
                cursor = category;
                category = -1;
            }
        }
        repaint();
    }

    private void buy(int c, int id) {
        String[][] table = midlet.table(c);
        int price = Integer.parseInt(table[id][PRICE[c]]);
        int k = midlet.find(c, id);
        if (price > midlet.money) {
            message = "Не хватает денег";
        } else if (c < 2 && k >= 0) {
            message = "Уже есть";
        } else if (k < 0 && midlet.Owned_count[c] == (c == 4 ? 20 : 11)) {
            message = "Нет места";
        } else {
            midlet.money -= price;
            if (k < 0) {
                // Takes the next free slot and grows the count in one step.
                k = midlet.Owned_count[c]++;
                if (c == 0) {
                    midlet.Rods_owned[k] = id;
                } else if (c == 1) {
                    midlet.Reels_owned[k] = id;
                } else {
                    midlet.owned(c)[k][0] = id;
                }
            }
            if (c > 1) {
                // Adds the table amount to any stock already held. For example, 5 pieces held plus
                // an amount of 3 gives 8.
                midlet.owned(c)[k][1] += Integer.parseInt(table[id][AMOUNT[c]]);
            }
            midlet.Save_all();
            message = "Куплено: " + table[id][0];
        }
    }
}
