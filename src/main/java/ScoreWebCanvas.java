/*
 * Sends the records online when optionValue is 1. start clears the reply state and runs run on a
 * new thread stored in t_main. run adds every species' best weight into one score, calls run_get
 * with the encoded name and the score, and turns the reply into a message. Any key goes back to
 * the records.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Sends the player's name and score to the score server on the thread t_main and shows the reply.
 */
public class ScoreWebCanvas extends Canvas implements Runnable {

    private RR midlet;
    String message = "";

    public ScoreWebCanvas(RR midlet) {
        this.midlet = midlet;
    }

    public void start() {
        if (midlet.optionValue == 0) {
            message = "Интернет выключен (Настройки)";
        } else {
            message = "Отправка...";
            // Cleared first so that a flag or reply left from an earlier send cannot be read as
            // this one's.
            midlet.state_is_get = false;
            midlet.serverResponse = "";
            midlet.t_main = new Thread(this);
            midlet.t_main.start();
        }
        repaint();
    }

    public void run() {
        int score = 0;
        for (int i = 0; i < midlet.catched.length; i++) {
            score += midlet.catched[i];
        }
        midlet.run_get("?name=" + midlet.httpEncode(midlet.ИмяИгрока) + "&score=" + score);
        String reply = midlet.serverResponse.trim();
        // No success flag gives Нет связи and a reply of 0 gives a refusal. Any other trimmed
        // reply is shown as the place.
        message = !midlet.state_is_get ? "Нет связи" : reply.equals("0") ? "Рекорд не принят" : "Ваше место: " + reply;
        repaint();
    }

    protected void paint(Graphics g) {
        midlet.list(g, this, midlet.score_pics, 0, "Рекорды в Интернете", new String[0], -1, message);
    }

    protected void keyPressed(int keyCode) {
        midlet.Score_show();
    }
}
