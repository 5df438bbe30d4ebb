import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Fishing on water currentIndex with the items in use. FIRE casts; while the float is out the
 * screen's timer ticks and a fish may bite; FIRE within three ticks of the bite hooks it. RR's
 * счетчик counts the ticks since the bite (0: no bite yet, -1: a fish caught) and bite_fish holds
 * the species that bit.
 */
public class GameCanvas extends Canvas {

    private RR midlet;
    private Random random = new Random();
    /** Ticks while the float is out; null when it is not. */
    private Timer timer;
    String message = "";

    public GameCanvas(RR midlet) {
        this.midlet = midlet;
    }

    protected void paint(Graphics g) {
        midlet.list(g, this, midlet.водичка, midlet.currentIndex, "5 - заброс, * - уйти", new String[0], -1, message);
        if (midlet.счетчик < 0 && midlet.рыбы != null) {
            g.drawImage(midlet.рыбы[midlet.bite_fish], getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
        }
    }

    protected synchronized void keyPressed(int keyCode) {
        if (keyCode == KEY_STAR) {
            stop();
            midlet.счетчик = 0;
            message = "";
            midlet.base_show();
        } else if (midlet.fire(this, keyCode)) {
            if (timer == null) {
                cast();
            } else if (midlet.счетчик > 0) {
                hook();
            }
        }
        repaint();
    }

    /** The owned {id, pieces} row of the hook (3) or bait (4) in use. */
    private int[] inUse(int c) {
        return midlet.owned(c)[midlet.find(c, midlet.In_use[c])];
    }

    private void cast() {
        message = null;
        for (int c = 0; c < midlet.Owned_count.length && message == null; c++) {
            if (midlet.find(c, midlet.In_use[c]) < 0) {
                message = "Нет: " + midlet.Категория[c];
            }
        }
        if (message == null && inUse(3)[1] <= 0) {
            message = "Кончились крючки";
        }
        if (message == null && inUse(4)[1] <= 0) {
            message = "Кончилась наживка";
        }
        if (message == null) {
            message = "Ждём поклёвку...";
            midlet.счетчик = 0;
            timer = new Timer();
            timer.schedule(new TimerTask() {
                public void run() {
                    tick();
                }
            }, 1000, 1000);
        }
    }

    private void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /** One tick of the float: a bite may come, drawn by the species' liking for the bait in use. */
    synchronized void tick() {
        if (timer == null) {
            return;
        }
        if (midlet.счетчик > 0) {
            if (++midlet.счетчик > 3) {
                stop();
                message = "Рыба ушла";
            }
        } else {
            int column = midlet.In_use[4] + 1;
            int total = 0;
            for (int i = 0; i < midlet.Fish_bite_data.length; i++) {
                total += Integer.parseInt(midlet.Fish_bite_data[i][column]);
            }
            if (total > 0 && random.nextInt(3) == 0) {
                int r = random.nextInt(total);
                int i = 0;
                while ((r -= Integer.parseInt(midlet.Fish_bite_data[i][column])) >= 0) {
                    i++;
                }
                midlet.bite_fish = i;
                midlet.счетчик = 1;
                inUse(4)[1]--;
                midlet.Save_all();
                message = "Клюёт! Жми 5";
            }
        }
        repaint();
    }

    private void hook() {
        stop();
        int i = midlet.bite_fish;
        int weight = Integer.parseInt(midlet.Fish_bite_data[i][0]);
        weight += random.nextInt(Integer.parseInt(midlet.Fish_bite_data[i][1]) - weight + 1);
        if (random.nextInt(100) >= Integer.parseInt(midlet.Hook_list[midlet.In_use[3]][2])) {
            message = "Не подсёк";
        } else if (weight > Integer.parseInt(midlet.Rod_list[midlet.In_use[0]][1]) || weight > Integer.parseInt(midlet.Line_list[midlet.In_use[2]][0])) {
            inUse(3)[1]--;
            message = "Обрыв! Крючок потерян";
        } else {
            midlet.float_money += weight * midlet.Fish_data[i][2] / 1000;
            midlet.есть_рыба = true;
            if (weight > midlet.catched[i]) {
                midlet.catched[i] = weight;
            }
            midlet.счетчик = -1;
            message = midlet.Fish_name_list[i] + " " + midlet.gr_to_kg(weight);
        }
        midlet.Save_all();
    }
}
