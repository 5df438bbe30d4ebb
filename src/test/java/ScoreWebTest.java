/*
 * Runs the game's record sending against a local HTTP score server on loopback. Before any test a
 * free port is found, stubs/ScoreServer.java is started as a child Java process, and the test
 * waits for its first output line. Each test points rr.site at that server and calls send, which
 * sets the name and catches, walks the menus by key presses, waits on the game's sending thread
 * and returns the message shown. The server runs once per class, so its best-score table carries
 * over between sends and between tests.
 */
import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Sending records over loopback to the score server's stand-in, stubs/ScoreServer.java. */
public class ScoreWebTest {

    private static Process server;
    private static String site;

    @BeforeClass
    public static void startStandIn() throws Exception {
        // Binding port 0 gets a free port, which is released again when the socket closes so that
        // the child process can bind it.
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        server = new ProcessBuilder(java, "stubs/ScoreServer.java", Integer.toString(port)).redirectErrorStream(true).start();
        // Blocks until the server prints its startup line, so no request arrives before it
        // listens; redirectErrorStream makes an error line unblock it too.
        new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        site = "http://127.0.0.1:" + port + "/RRMOBILE/record_in.php";
    }

    @AfterClass
    public static void stopStandIn() {
        server.destroy();
    }

    /** From the main menu, Рекорды -> Отправить as the named player with the given records; what the screen said, back in the menu. */
    private static String send(RR rr, String name, int... records) throws Exception {
        rr.ИмяИгрока = name;
        // A fresh 24-slot array with the given records at the front; more than 24 records would
        // throw.
        rr.catched = new int[24];
        System.arraycopy(records, 0, rr.catched, 0, records.length);
        Phone.choose(rr, 1);
        ScoreWebCanvas web = (ScoreWebCanvas) Phone.press(rr, Phone.UP, Phone.UP, Phone.FIRE);
        // The send runs on rr.t_main; joining for up to 10 seconds lets message hold the final
        // result, and when no thread was started there is nothing to wait for.
        if (rr.t_main != null) {
            rr.t_main.join(10000);
        }
        String said = web.message;
        assertTrue(Phone.press(rr, Phone.FIRE) instanceof ScoreCanvas);
        Phone.press(rr, Phone.DOWN, Phone.FIRE);
        return said;
    }

    @Test
    public void playersGetTheirPlacesAndACyrillicNameArrivesIntact() throws Exception {
        RR rr = Phone.player();
        rr.site = site;
        // Worked places: Вася Пупкин is alone, so 1; Петя sends more and is also 1; Вася Пупкин
        // again has one better player, so 2.
        assertEquals("Ваше место: 1", send(rr, "Вася Пупкин", 300, 200));
        assertEquals("Ваше место: 1", send(rr, "Петя", 900));
        assertEquals("Ваше место: 2", send(rr, "Вася Пупкин", 300, 200));

        // A direct request with score 1 keeps Вася Пупкин's higher best, so the reply is 2 only if
        // the windows-1251 name matches the one the game sent.
        URL sameName = new URL(site + "?name=" + URLEncoder.encode("Вася Пупкин", "windows-1251") + "&score=1");
        try (BufferedReader reply = new BufferedReader(new InputStreamReader(sameName.openStream()))) {
            assertEquals("2", reply.readLine());
        }
    }

    @Test
    public void aBlankNameNoServerAndOnlineOffAreSaidSo() throws Exception {
        RR rr = Phone.player();
        rr.site = site;
        assertEquals("Рекорд не принят", send(rr, " ", 500));
        // The port is closed once the try block ends, so the connection is refused and the game
        // reports no link.
        try (ServerSocket closed = new ServerSocket(0)) {
            rr.site = "http://127.0.0.1:" + closed.getLocalPort() + "/RRMOBILE/record_in.php";
        }
        assertEquals("Нет связи", send(rr, "Вася", 500));

        rr.t_main = null;
        rr.optionValue = 0;
        assertEquals("Интернет выключен (Настройки)", send(rr, "Вася", 500));
        // Still null shows that no sending thread was started while online is off.
        assertNull(rr.t_main);
    }
}
