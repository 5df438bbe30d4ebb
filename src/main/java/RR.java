/*
 * Runs a game MIDlet whose catalog tables list rods, reels, lines, hooks, baits and fish, and
 * holds the shared state for every screen canvas, each of which is built with this MIDlet as its
 * argument. startApp builds the canvases once and cuts sprites from sheet images into public
 * arrays. It then restores progress from seven record stores and writes it straight back with
 * Save_all, showing the access screen when the settings store had no record 1. Storage always goes
 * Open_rec, then Load or Save, then Close_rec, through the one recordStore field, so only one
 * store is in use at a time. Network calls go from run_get to http_get, which leaves the reply in
 * serverResponse and raises state_is_get. The *_show methods switch screens; list, move, fire,
 * table, owned, owned_id and find are list and catalog helpers.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotFoundException;
import javax.microedition.rms.RecordStoreNotOpenException;

/**
 * The platform calls startApp at launch and again on resume after pauseApp, and destroyApp on
 * exit; exitMIDlet is the path the game itself takes to quit.
 */
public class RR extends MIDlet {

    private MainMenuCanvas mainMenu;
    private GameCanvas gameScreen;
    private BaseCanvas baseScreen;
    private BagCanvas bagScreen;
    private FishCanvas fishScreen;
    private WaterCanvas waterScreen;
    private ShopCanvas shopScreen;
    private ScoreCanvas scoreScreen;
    private KeyCanvas keyScreen;
    /**
     * The single store handle behind Open_rec, Load, Save and Close_rec. It is null when no store
     * is open or opening failed, and then Load returns null and Save does nothing. Open_rec
     * overwrites it without closing, so each Open_rec needs its Close_rec before the next store is
     * opened.
     */
    private RecordStore recordStore;
    public Thread t_main;
    private NameCanvas nameScreen;
    private AccessCanvas accessScreen;
    private ScoreWebCanvas scoreWebScreen;
    private PlatnikCanvas platnikScreen;
    private OptionsCanvas optionsScreen;

    /**
     * Saved as record 4 of RS_name_2 and read back from there in startApp.
     */
    public String ИмяИгрока = "";
    /**
     * Base address for run_get; http_get appends the query to it with no separator, so the query
     * must bring its own.
     */
    public String site = "http://scores.example/RRMOBILE/record_in.php";
    public String версия = "2.0 (240)";
    /**
     * Seven store names: 1 holds Owned_count, In_use and catched; 2 holds levels, name, money and
     * options; 3 to 7 hold the owned rods, reels, lines, hooks and baits in that order. Renaming
     * any of them makes the next start treat that store as new.
     */
    public String RS_name_1 = "rr2_data_2_0";
    public String RS_name_2 = "rr2_data_options";
    public String RS_name_3 = "rr2_data_speen";
    public String RS_name_4 = "rr2_data_reel";
    public String RS_name_5 = "rr2_data_line";
    public String RS_name_6 = "rr2_data_hook";
    public String RS_name_7 = "rr2_data_bait";
    public String[] Массив_1 = new String[50];
    public String[] Массив_2 = new String[50];
    /**
     * 24 rows of 20 numbers, kept as strings.
     */
    public String[][] Fish_bite_data = {
        {"100", "4500", "30", "90", "60", "10", "0", "35", "0", "0", "0", "0", "0", "0", "10", "0", "0", "0", "0", "0"},
        {"100", "2000", "60", "100", "100", "100", "0", "80", "0", "0", "0", "0", "70", "0", "0", "0", "0", "0", "0", "0"},
        {"20", "80", "40", "0", "0", "100", "0", "50", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"},
        {"20", "200", "100", "0", "0", "100", "0", "80", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"},
        {"400", "35000", "15", "60", "60", "0", "100", "0", "60", "0", "0", "0", "0", "0", "90", "0", "0", "0", "0", "0"},
        {"100", "2000", "20", "50", "0", "20", "0", "0", "0", "0", "0", "0", "100", "0", "0", "20", "0", "0", "40", "0"},
        {"50", "3500", "70", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "70", "30", "50", "50", "5"},
        {"20", "500", "100", "100", "0", "0", "0", "80", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"},
        {"20", "200", "100", "0", "0", "100", "0", "80", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"},
        {"500", "48000", "15", "0", "60", "0", "100", "0", "50", "0", "0", "0", "0", "30", "50", "0", "0", "0", "0", "0"},
        {"500", "25000", "0", "0", "0", "0", "0", "0", "0", "0", "100", "0", "0", "0", "0", "80", "100", "40", "80", "20"},
        {"1000", "8000", "70", "20", "0", "0", "0", "5", "0", "0", "0", "0", "0", "100", "0", "0", "0", "0", "0", "0"},
        {"100", "1000", "25", "5", "0", "0", "0", "10", "100", "0", "0", "0", "0", "100", "0", "0", "0", "0", "0", "0"},
        {"500", "40000", "5", "0", "0", "0", "10", "0", "0", "100", "0", "0", "0", "25", "0", "0", "0", "0", "0", "0"},
        {"500", "16000", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "50", "100", "0", "10", "30"},
        {"100", "4000", "35", "100", "90", "60", "0", "70", "0", "0", "0", "0", "0", "0", "40", "0", "0", "0", "0", "0"},
        {"400", "20000", "10", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "30", "80", "100", "50", "30"},
        {"2000", "200000", "0", "0", "0", "0", "0", "0", "0", "0", "50", "100", "0", "0", "0", "0", "0", "20", "0", "0"},
        {"250", "1500", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "30", "50", "100", "60", "10"},
        {"300", "8000", "30", "0", "0", "10", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"},
        {"5000", "130000", "40", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"},
        {"100", "1200", "35", "20", "10", "20", "0", "40", "0", "80", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"},
        {"500", "16000", "15", "0", "0", "0", "0", "0", "0", "0", "60", "70", "0", "0", "0", "0", "0", "0", "0", "80"},
        {"500", "35000", "5", "0", "0", "0", "30", "0", "0", "100", "0", "0", "0", "40", "0", "0", "0", "0", "0", "0"}
    };
    /**
     * 24 rows of five ints, each from 0 to 100.
     */
    public int[][] Массив_3_1 = {
        {20, 100, 30, 0, 0},
        {10, 100, 40, 0, 0},
        {100, 20, 10, 0, 0},
        {100, 30, 10, 0, 0},
        {0, 10, 30, 100, 0},
        {0, 40, 80, 0, 0},
        {10, 20, 100, 0, 0},
        {100, 30, 0, 0, 0},
        {100, 30, 0, 0, 0},
        {0, 0, 0, 30, 100},
        {0, 10, 100, 20, 0},
        {0, 0, 0, 40, 100},
        {40, 100, 20, 0, 0},
        {10, 30, 100, 0, 0},
        {0, 30, 100, 20, 0},
        {10, 20, 100, 0, 0},
        {0, 0, 30, 100, 80},
        {0, 0, 0, 10, 100},
        {0, 10, 60, 100, 10},
        {0, 20, 80, 20, 0},
        {0, 0, 0, 0, 100},
        {40, 100, 20, 0, 0},
        {0, 0, 0, 60, 100},
        {0, 10, 30, 100, 80}
    };
    /**
     * Row 0 is blank and named entries start at 1. Reel_list, Line_list, Hook_list and Bait_list use
     * the same blank first row.
     */
    public String[][] Rod_list = {
        {"", "", ""},
        {"lord", "3000", "10"},
        {"cottus 000", "4000", "30"},
        {"fantom pole", "5000", "60"},
        {"okama", "6000", "90"},
        {"cottus 222", "9000", "120"},
        {"cottus 777", "11000", "160"},
        {"ibero", "12000", "200"},
        {"cooper adjust", "15000", "350"},
        {"fantom picker", "19000", "500"},
        {"cooper polemi", "23000", "1000"},
        {"florida", "27000", "1750"},
        {"fantom carp", "33000", "2500"},
        {"donau", "38000", "3100"},
        {"cooper feeder", "42000", "3600"},
        {"mora", "46000", "4400"},
        {"cooper fly", "50000", "5660"},
        {"kingston", "53000", "5900"},
        {"cooper spin jig", "56000", "6230"},
        {"mamba", "59000", "7000"},
        {"viper carp", "63000", "10450"},
        {"matrix", "69000", "12000"},
        {"viper mh", "75000", "14350"},
        {"denver", "88000", "15000"},
        {"ugly", "100000", "20000"}
    };
    /**
     * Same row shape as Rod_list: a name and two numbers as strings.
     */
    public String[][] Reel_list = {
        {"", "", ""},
        {"Daiwa", "1", "10"},
        {"Cardinal", "3", "40"},
        {"sedona shimano", "3", "100"},
        {"ambidex", "3", "500"},
        {"sahara shimano", "4", "1350"}
    };
    public String[][] Line_list = {
        {"", "", ""},
        {"2000", "5", "100"},
        {"5000", "10", "100"},
        {"8000", "15", "60"},
        {"12000", "20", "60"},
        {"20000", "70", "100"},
        {"30000", "150", "80"},
        {"40000", "280", "75"},
        {"55000", "400", "50"},
        {"70000", "1000", "65"},
        {"100000", "2000", "100"},};
    /**
     * Rows here carry four columns, one more than the other four shop tables.
     */
    public String[][] Hook_list = {
        {"", "", "", ""},
        {"viper", "5", "30", "10"},
        {"fisher", "10", "40", "10"},
        {"power carp", "40", "75", "10"},
        {"carp spetial", "100", "85", "10"},
        {"spire", "160", "90", "12"},
        {"eagle", "300", "100", "8"},};
    public String[][] Bait_list = {
        {"", "", ""},
        {"червь", "20", "3"},
        {"хлеб", "50", "2"},
        {"тесто", "35", "8"},
        {"мотыль", "25", "7"},
        {"кукуруза", "50", "10"},
        {"опарыш", "20", "6"},
        {"сыр", "20", "11"},
        {"зелень", "25", "3"},
        {"лягушка", "10", "15"},
        {"мясо", "15", "16"},
        {"короед", "10", "12"},
        {"горошек", "50", "10"},
        {"картофель", "30", "4"},
        {"блесна вращалка", "1", "60"},
        {"блесна колебалка", "1", "70"},
        {"твистер", "1", "40"},
        {"воблер", "1", "100"},
        {"живец", "1", "0"}
    };
    public String[] Fish_name_list = {
        "карась",
        "плотва",
        "пескарь",
        "ерш",
        "карп",
        "красноперка",
        "окунь",
        "рак",
        "ротан",
        "сазан",
        "щука",
        "лещ",
        "подлещик",
        "белый амур",
        "жерех",
        "карась золотой",
        "судак",
        "сом",
        "берш",
        "линь",
        "осетр",
        "густера",
        "налим",
        "толстолобик"
    };
    public String[] Категория = {
        "УДОЧКИ",
        "КАТУШКИ",
        "ЛЕСКИ",
        "КРЮЧКИ",
        "НАЖИВКИ",
        "ЛИЦЕНЗИИ",};
    /**
     * Result of each probe Load(1) in startApp; null means the store just opened had no readable
     * record 1.
     */
    public String probe = null;
    public String реклама = "";
    /**
     * Filled by http_get with up to 150 characters of the reply, or set to "0" after a non-OK
     * status or an unexpected exception in run_get.
     */
    public String serverResponse = "";
    public int[][] Массив_ЛистаСлотов = new int[50][2];
    /**
     * Seven values saved as records 5 to 11 of RS_name_2 and read back in the same order.
     */
    public int[] Массив_23 = {
        0, 0, 0, 0, 0, 0, 0
    };
    public int[][] Fish_data = {
        {1800, 100, 10, 100, 5},
        {400, 100, 10, 100, 50},
        {90, 10, 10, 100, 0},
        {150, 50, 4, 100, 30},
        {8500, 500, 30, 100, 50},
        {500, 100, 25, 100, 0},
        {1000, 100, 7, 100, 0},
        {300, 50, 30, 100, 0},
        {100, 50, 3, 100, 0},
        {7000, 500, 20, 70, 100},
        {6000, 500, 15, 100, 10},
        {3500, 1000, 50, 100, 90},
        {600, 100, 50, 100, 90},
        {7000, 1000, 60, 100, 0},
        {6000, 500, 20, 100, 20},
        {1200, 100, 15, 100, 5},
        {5000, 1000, 40, 100, 30},
        {5000, 1000, 20, 20, 100},
        {800, 100, 25, 100, 30},
        {3000, 100, 5, 100, 0},
        {10000, 1000, 90, 100, 15},
        {650, 100, 10, 100, 40},
        {6500, 1000, 50, 10, 100},
        {5000, 1000, 60, 100, 50}
    };
    public int currentIndex;
    /**
     * Length 11 bounds the count in Owned_count[0] that startApp and Save_all use; Reels_owned has
     * the same bound from Owned_count[1].
     */
    public int[] Rods_owned = new int[11];
    public int[] Reels_owned = new int[11];
    /**
     * Save_all writes all 11 rows of this array whatever Owned_count[2] is, while startApp reads
     * back only the first Owned_count[2] rows.
     */
    public int[][] Lines_owned = {
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0}
    };
    /**
     * Same rule as Lines_owned, with Owned_count[3] and the store RS_name_6.
     */
    public int[][] Hooks_owned = {
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0}
    };
    public int[][] Baits_owned = {
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0}
    };
    /**
     * Number of leading rows in use in each owned array, indexed 0 rods, 1 reels, 2 lines, 3
     * hooks, 4 baits. The load loops in startApp and the scan in find stop at these counts, so
     * rows at or past a count are ignored. Saved as records 2 to 6 of RS_name_1.
     */
    public int[] Owned_count = {
        0, 0, 0, 0, 0
    };
    /**
     * Five values saved as records 7 to 11 of RS_name_1.
     */
    public int[] In_use = {
        0, 0, 0, 0, 0
    };
    /**
     * 24 values saved as records 12 to 35 of RS_name_1.
     */
    public int[] catched = new int[24];
    public int[] Shop_count = {
        22, 5, 8, 6, 17
    };
    /**
     * Starts at 1, and the first startApp turns it into 50 before any store is read: (1 * 2 * 25 -
     * 30 + 5) * 2 = 50. When RS_name_2 has records, record 14 then replaces that value.
     */
    public int money = 1;
    public int lastScore = 0;
    /**
     * Raised in steps from 1 to 100 while startApp loads images and stores.
     */
    public int load_progress = 0;
    /**
     * Default kept when RS_name_2 has no records; otherwise record 1 replaces it.
     */
    public int rod_level = 7;
    public int line_level = 0;
    public int счетчик;
    public int bite_fish;
    public int float_money;
    public int[] meterLimits = {
        100, 100
    };
    /**
     * Saved as record 15 of RS_name_2.
     */
    public int optionValue = 0;
    public boolean лицензия_лисочка = true;
    /**
     * Set true only as the last step of the first startApp, after Save_all.
     */
    public boolean loaded = false;
    public boolean есть_удочка;
    public boolean есть_рыба;
    /**
     * True while deleteAll runs; a delete that throws leaves it true.
     */
    public boolean state_del = false;
    /**
     * True only for the span of one Save call on an open store.
     */
    public boolean state_save = false;
    public boolean state_is_busy = false;
    public boolean state_is_busy_2 = false;
    public boolean state_is_cancelled = false;
    /**
     * Raised when a request ends with a reply or with "0"; nothing in this class lowers it again.
     */
    public boolean state_is_get = false;
    /**
     * Set by pauseApp, so the next startApp only clears it instead of rebuilding screens and
     * reloading data.
     */
    public boolean state_is_pause = false;
    public javax.microedition.lcdui.Image[] speen;
    public javax.microedition.lcdui.Image[] score_pics;
    public javax.microedition.lcdui.Image[] прудик;
    /**
     * Filled in startApp: 0 to 5 are cut from pics.png, 6 is menu.png and 7 is splash.png.
     */
    public javax.microedition.lcdui.Image[] картинки_главного_меню;
    public javax.microedition.lcdui.Image[] база;
    public javax.microedition.lcdui.Image[] рыбы;
    public javax.microedition.lcdui.Image[] наживки;
    /**
     * 0 to 3 are the water images, 4 to 7 their _n variants, 8 the 2-pixel spacer and 9 to 18 the
     * digits, so digit d sits at index d + 9.
     */
    public javax.microedition.lcdui.Image[] водичка;
    /**
     * 0 to 5 come from items_small.png, 6 is the 270-degree turn of the shared 29 x 13 cutout, 7
     * the 90-degree turn, 8 the cutout unturned and 9 the 180-degree turn.
     */
    public javax.microedition.lcdui.Image[] плавучки;

    /**
     * Returns the platform Display for this MIDlet; most *_show methods switch screens through it.
     */
    public Display getDisplay() {
        return Display.getDisplay(this);
    }

    /**
     * destroyApp is empty, so quitting here keeps only what Save_all has already written.
     */
    public void exitMIDlet() {
        getDisplay().setCurrent(null);
        destroyApp(true);
        notifyDestroyed();
    }

    /**
     * The first call builds every screen, loads the images and restores the stores; a call after
     * pauseApp does none of that.
     */
    public void startApp() {

        if (state_is_pause) {
            state_is_pause = false;
        } else {
            // All fourteen canvases get this MIDlet as their argument and are built before any
            // image loads.
            gameScreen = new GameCanvas(this);
            bagScreen = new BagCanvas(this);
            fishScreen = new FishCanvas(this);
            baseScreen = new BaseCanvas(this);
            waterScreen = new WaterCanvas(this);
            shopScreen = new ShopCanvas(this);
            scoreScreen = new ScoreCanvas(this);
            nameScreen = new NameCanvas(this);
            accessScreen = new AccessCanvas(this);
            // mainMenu must exist before MainMenuShow is called during image loading.
            mainMenu = new MainMenuCanvas(this);
            keyScreen = new KeyCanvas(this);
            scoreWebScreen = new ScoreWebCanvas(this);
            platnikScreen = new PlatnikCanvas(this);
            optionsScreen = new OptionsCanvas(this);
//*********************LOAD_IMAGES************************************************************
            money = (money * 2 * 25 - 30 + 5) * 2;
            try {
                // One scratch pixel buffer is reused for every getRGB cut below; the largest cut
                // is 86 x 47 = 4042 pixels, well inside its 50000 entries.
                int[] rgb = new int[50000];
                load_progress = 1;
                load_progress = 5;
                // Tiles are 27 x 27 in rows of six, at x = 0, 27, 54, 81, 108, 135 and y = 0, 27,
                // 54.
                javax.microedition.lcdui.Image bait = javax.microedition.lcdui.Image.createImage("/baits.png");
                load_progress = 10;
                javax.microedition.lcdui.Image p1 = javax.microedition.lcdui.Image.createImage(bait, 0, 0, 27, 27, 0); //0
                javax.microedition.lcdui.Image p2 = javax.microedition.lcdui.Image.createImage(bait, 27, 0, 27, 27, 0); //1
                javax.microedition.lcdui.Image p3 = javax.microedition.lcdui.Image.createImage(bait, 54, 0, 27, 27, 0); //2
                javax.microedition.lcdui.Image p4 = javax.microedition.lcdui.Image.createImage(bait, 81, 0, 27, 27, 0); //3
                javax.microedition.lcdui.Image p5 = javax.microedition.lcdui.Image.createImage(bait, 108, 0, 27, 27, 0); //4
                javax.microedition.lcdui.Image p6 = javax.microedition.lcdui.Image.createImage(bait, 135, 0, 27, 27, 0); //5
                javax.microedition.lcdui.Image p7 = javax.microedition.lcdui.Image.createImage(bait, 0, 27, 27, 27, 0); //6
                javax.microedition.lcdui.Image p8 = javax.microedition.lcdui.Image.createImage(bait, 27, 27, 27, 27, 0); //7
                javax.microedition.lcdui.Image p9 = javax.microedition.lcdui.Image.createImage(bait, 54, 27, 27, 27, 0); //8
                javax.microedition.lcdui.Image p10 = javax.microedition.lcdui.Image.createImage(bait, 81, 27, 27, 27, 0); //9
                javax.microedition.lcdui.Image p11 = javax.microedition.lcdui.Image.createImage(bait, 108, 27, 27, 27, 0); //10
                javax.microedition.lcdui.Image p12 = javax.microedition.lcdui.Image.createImage(bait, 135, 27, 27, 27, 0); //11
                javax.microedition.lcdui.Image p13 = javax.microedition.lcdui.Image.createImage(bait, 0, 54, 27, 27, 0); //12
                javax.microedition.lcdui.Image p14 = javax.microedition.lcdui.Image.createImage(bait, 54, 54, 27, 27, 0); //13
                javax.microedition.lcdui.Image p15 = javax.microedition.lcdui.Image.createImage(bait, 81, 54, 27, 27, 0); //14
                javax.microedition.lcdui.Image p16 = javax.microedition.lcdui.Image.createImage(bait, 108, 54, 27, 27, 0); //15
                javax.microedition.lcdui.Image p17 = javax.microedition.lcdui.Image.createImage(bait, 135, 54, 27, 27, 0); //16
                // Index 17 is cut from (27, 54), the tile between those of indices 12 and 13, so
                // the index order does not follow the sheet's reading order at the end.
                javax.microedition.lcdui.Image p18 = javax.microedition.lcdui.Image.createImage(bait, 27, 54, 27, 27, 0); //17
                javax.microedition.lcdui.Image pm = javax.microedition.lcdui.Image.createImage("/items_small.png");
                load_progress = 12;
                // Cells are 35 high and mostly 24 wide; index 4 is 27 wide, so the cells after it
                // start at x = 99 and 126.
                javax.microedition.lcdui.Image p19 = javax.microedition.lcdui.Image.createImage(pm, 0, 0, 24, 35, 0);//0
                javax.microedition.lcdui.Image p20 = javax.microedition.lcdui.Image.createImage(pm, 25, 0, 24, 35, 0);//1
                javax.microedition.lcdui.Image p21 = javax.microedition.lcdui.Image.createImage(pm, 49, 0, 24, 35, 0);//2
                javax.microedition.lcdui.Image p22 = javax.microedition.lcdui.Image.createImage(pm, 74, 0, 24, 35, 0);//3
                javax.microedition.lcdui.Image p23 = javax.microedition.lcdui.Image.createImage(pm, 99, 0, 27, 35, 0);//4
                javax.microedition.lcdui.Image p24 = javax.microedition.lcdui.Image.createImage(pm, 126, 0, 24, 35, 0);//5 
                load_progress = 15;
                javax.microedition.lcdui.Image pic = javax.microedition.lcdui.Image.createImage("/pics.png");
                // With the scan length equal to the cut width, getRGB packs the region row after
                // row from offset 0, which is the layout createRGBImage reads; processAlpha true
                // keeps the sheet's transparency.
                pic.getRGB(rgb, 0, 49, 0, 0, 49, 54);
                javax.microedition.lcdui.Image p25 = javax.microedition.lcdui.Image.createRGBImage(rgb, 49, 54, true);
                pic.getRGB(rgb, 0, 50, 50, 0, 50, 50);
                javax.microedition.lcdui.Image p26 = javax.microedition.lcdui.Image.createRGBImage(rgb, 50, 50, true);
                pic.getRGB(rgb, 0, 49, 100, 0, 49, 40);
                javax.microedition.lcdui.Image p27 = javax.microedition.lcdui.Image.createRGBImage(rgb, 49, 40, true);
                pic.getRGB(rgb, 0, 30, 150, 0, 30, 30);
                javax.microedition.lcdui.Image p28 = javax.microedition.lcdui.Image.createRGBImage(rgb, 30, 30, true);
                pic.getRGB(rgb, 0, 86, 181, 0, 86, 47);
                javax.microedition.lcdui.Image p29 = javax.microedition.lcdui.Image.createRGBImage(rgb, 86, 47, true);
                pic.getRGB(rgb, 0, 30, 268, 0, 30, 35);
                javax.microedition.lcdui.Image p30 = javax.microedition.lcdui.Image.createRGBImage(rgb, 30, 35, true);

                load_progress = 20;
                pic.getRGB(rgb, 0, 61, 0, 54, 61, 61);
                javax.microedition.lcdui.Image p31 = javax.microedition.lcdui.Image.createRGBImage(rgb, 61, 61, true);
                pic.getRGB(rgb, 0, 61, 62, 54, 61, 61);
                javax.microedition.lcdui.Image p32 = javax.microedition.lcdui.Image.createRGBImage(rgb, 61, 61, true);
                pic.getRGB(rgb, 0, 61, 125, 54, 61, 62);
                javax.microedition.lcdui.Image p33 = javax.microedition.lcdui.Image.createRGBImage(rgb, 61, 62, true);
                pic.getRGB(rgb, 0, 61, 187, 54, 61, 61);
                javax.microedition.lcdui.Image p34 = javax.microedition.lcdui.Image.createRGBImage(rgb, 61, 61, true);
                pic.getRGB(rgb, 0, 40, 260, 49, 40, 20);
                javax.microedition.lcdui.Image p35 = javax.microedition.lcdui.Image.createRGBImage(rgb, 40, 20, true);
                pic.getRGB(rgb, 0, 61, 190, 117, 61, 61);
                javax.microedition.lcdui.Image p36 = javax.microedition.lcdui.Image.createRGBImage(rgb, 61, 61, true);
                pic.getRGB(rgb, 0, 29, 103, 117, 29, 13);
                javax.microedition.lcdui.Image pz = javax.microedition.lcdui.Image.createRGBImage(rgb, 29, 13, true);
                // rotated copies: 90, 270 and 180 degrees
                javax.microedition.lcdui.Image p37 = javax.microedition.lcdui.Image.createImage(pz, 0, 0, 29, 13, 5);
                javax.microedition.lcdui.Image p38 = javax.microedition.lcdui.Image.createImage(pz, 0, 0, 29, 13, 6);
                javax.microedition.lcdui.Image p39 = javax.microedition.lcdui.Image.createImage(pz, 0, 0, 29, 13, 3);
                pic.getRGB(rgb, 0, 44, 250, 73, 44, 41);
                javax.microedition.lcdui.Image p40 = javax.microedition.lcdui.Image.createRGBImage(rgb, 44, 41, true);
                pic.getRGB(rgb, 0, 10, 0, 116, 10, 18);
                // Ten 10 x 18 digit glyphs sit side by side at y = 116, digit d at x = 10 * d,
                // followed by the 2-pixel spacer at x = 100.
                javax.microedition.lcdui.Image digit0 = javax.microedition.lcdui.Image.createRGBImage(rgb, 10, 18, true);
                pic.getRGB(rgb, 0, 10, 10, 116, 10, 18);
                javax.microedition.lcdui.Image digit1 = javax.microedition.lcdui.Image.createRGBImage(rgb, 10, 18, true);
                pic.getRGB(rgb, 0, 10, 20, 116, 10, 18);
                javax.microedition.lcdui.Image digit2 = javax.microedition.lcdui.Image.createRGBImage(rgb, 10, 18, true);
                pic.getRGB(rgb, 0, 10, 30, 116, 10, 18);
                javax.microedition.lcdui.Image digit3 = javax.microedition.lcdui.Image.createRGBImage(rgb, 10, 18, true);
                pic.getRGB(rgb, 0, 10, 40, 116, 10, 18);
                javax.microedition.lcdui.Image digit4 = javax.microedition.lcdui.Image.createRGBImage(rgb, 10, 18, true);
                pic.getRGB(rgb, 0, 10, 50, 116, 10, 18);
                javax.microedition.lcdui.Image digit5 = javax.microedition.lcdui.Image.createRGBImage(rgb, 10, 18, true);
                pic.getRGB(rgb, 0, 10, 60, 116, 10, 18);
                javax.microedition.lcdui.Image digit6 = javax.microedition.lcdui.Image.createRGBImage(rgb, 10, 18, true);
                pic.getRGB(rgb, 0, 10, 70, 116, 10, 18);
                javax.microedition.lcdui.Image digit7 = javax.microedition.lcdui.Image.createRGBImage(rgb, 10, 18, true);
                pic.getRGB(rgb, 0, 10, 80, 116, 10, 18);
                javax.microedition.lcdui.Image digit8 = javax.microedition.lcdui.Image.createRGBImage(rgb, 10, 18, true);
                pic.getRGB(rgb, 0, 10, 90, 116, 10, 18);
                javax.microedition.lcdui.Image digit9 = javax.microedition.lcdui.Image.createRGBImage(rgb, 10, 18, true);
                pic.getRGB(rgb, 0, 2, 100, 116, 2, 18);
                javax.microedition.lcdui.Image spacer = javax.microedition.lcdui.Image.createRGBImage(rgb, 2, 18, true);
                javax.microedition.lcdui.Image p41 = javax.microedition.lcdui.Image.createImage("/menu.png");
                load_progress = 23;

                javax.microedition.lcdui.Image p45 = javax.microedition.lcdui.Image.createImage("/splash.png");
                load_progress = 28;
                картинки_главного_меню = new javax.microedition.lcdui.Image[]{p25, p26, p27, p28, p29, p30, p41, p45};
                // Runs only after картинки_главного_меню is assigned, so the main menu becomes
                // current with that array set while the remaining images still load.
                MainMenuShow();
                javax.microedition.lcdui.Image p48 = javax.microedition.lcdui.Image.createImage("/score.png");
                score_pics = new javax.microedition.lcdui.Image[]{p48};
                load_progress = 30;

                load_progress = 35;
                javax.microedition.lcdui.Image pm2 = javax.microedition.lcdui.Image.createImage("/base.png");
                load_progress = 40;
                // base.png comes first, then the cuts from the y = 54 row of pics.png at x = 187,
                // 62, 0 and 125, then the cuts at (190, 117) and (260, 49).
                база = new javax.microedition.lcdui.Image[]{pm2, p34, p32, p31, p33, p36, p35};
                load_progress = 40;

                javax.microedition.lcdui.Image cu = javax.microedition.lcdui.Image.createImage("/prud.png");
                прудик = new javax.microedition.lcdui.Image[]{cu, p40};

                pm = javax.microedition.lcdui.Image.createImage("/fishes.png");
                // 24 entries, the same count as Fish_name_list, Fish_data, Fish_bite_data, Массив_3_1
                // and catched. Source rectangles vary in size and are not laid out in a grid.
                javax.microedition.lcdui.Image[] rybi = new javax.microedition.lcdui.Image[24];
                rybi[0] = javax.microedition.lcdui.Image.createImage(pm, 0, 0, 78, 49, 0);
                rybi[1] = javax.microedition.lcdui.Image.createImage(pm, 78, 0, 100, 49, 0);
                rybi[2] = javax.microedition.lcdui.Image.createImage(pm, 178, 0, 100, 49, 0);
                rybi[3] = javax.microedition.lcdui.Image.createImage(pm, 278, 0, 100, 50, 0);
                rybi[4] = javax.microedition.lcdui.Image.createImage(pm, 0, 49, 100, 50, 0);
                rybi[5] = javax.microedition.lcdui.Image.createImage(pm, 100, 49, 90, 50, 0);
                rybi[6] = javax.microedition.lcdui.Image.createImage(pm, 190, 49, 95, 50, 0);
                rybi[7] = javax.microedition.lcdui.Image.createImage(pm, 285, 50, 74, 50, 0);
                rybi[8] = javax.microedition.lcdui.Image.createImage(pm, 0, 99, 100, 50, 0);
                rybi[9] = javax.microedition.lcdui.Image.createImage(pm, 100, 99, 100, 50, 0);
                rybi[10] = javax.microedition.lcdui.Image.createImage(pm, 200, 99, 100, 28, 0);
                rybi[11] = javax.microedition.lcdui.Image.createImage(pm, 0, 149, 100, 50, 0);
                rybi[12] = javax.microedition.lcdui.Image.createImage(pm, 100, 149, 100, 50, 0);
                rybi[13] = javax.microedition.lcdui.Image.createImage(pm, 200, 149, 100, 40, 0);
                rybi[14] = javax.microedition.lcdui.Image.createImage(pm, 0, 199, 100, 50, 0);
                rybi[15] = javax.microedition.lcdui.Image.createImage(pm, 300, 100, 72, 50, 0);
                rybi[16] = javax.microedition.lcdui.Image.createImage(pm, 100, 199, 100, 50, 0);
                rybi[17] = javax.microedition.lcdui.Image.createImage(pm, 200, 189, 100, 29, 0);
                rybi[18] = javax.microedition.lcdui.Image.createImage(pm, 100, 249, 100, 36, 0);
                rybi[19] = javax.microedition.lcdui.Image.createImage(pm, 200, 245, 86, 50, 0);
                rybi[20] = javax.microedition.lcdui.Image.createImage(pm, 200, 127, 100, 22, 0);
                rybi[21] = javax.microedition.lcdui.Image.createImage(pm, 300, 150, 81, 49, 0);
                rybi[22] = javax.microedition.lcdui.Image.createImage(pm, 200, 218, 100, 27, 0);
                rybi[23] = javax.microedition.lcdui.Image.createImage(pm, 0, 249, 100, 50, 0);
                load_progress = 60;

                load_progress = 70;
                javax.microedition.lcdui.Image water_1 = javax.microedition.lcdui.Image.createImage("/prud_water1.png");
                javax.microedition.lcdui.Image water_2 = javax.microedition.lcdui.Image.createImage("/prud_water2.png");
                javax.microedition.lcdui.Image water_3 = javax.microedition.lcdui.Image.createImage("/prud_water3.png");
                javax.microedition.lcdui.Image water_4 = javax.microedition.lcdui.Image.createImage("/plat_water.png");
                javax.microedition.lcdui.Image water_1_n = javax.microedition.lcdui.Image.createImage("/prud_water1_n.png");
                javax.microedition.lcdui.Image water_2_n = javax.microedition.lcdui.Image.createImage("/prud_water2_n.png");
                javax.microedition.lcdui.Image water_3_n = javax.microedition.lcdui.Image.createImage("/prud_water3_n.png");
                javax.microedition.lcdui.Image water_4_n = javax.microedition.lcdui.Image.createImage("/plat_water_n.png");
                водичка = new javax.microedition.lcdui.Image[]{water_1, water_2, water_3, water_4, water_1_n, water_2_n, water_3_n, water_4_n, spacer, digit0, digit1, digit2, digit3, digit4, digit5, digit6, digit7, digit8, digit9};

                load_progress = 80;
                javax.microedition.lcdui.Image speenSheet = javax.microedition.lcdui.Image.createImage("/speen.png");
                // Only the first 16 x 50 strip of speen.png is kept.
                speenSheet.getRGB(rgb, 0, 16, 0, 0, 16, 50);
                javax.microedition.lcdui.Image speen_bgbg = javax.microedition.lcdui.Image.createRGBImage(rgb, 16, 50, true);
                speen = new javax.microedition.lcdui.Image[]{speen_bgbg};

                // Each array field is assigned only when its own statement runs, so a failed load
                // of the water or speen images leaves рыбы null even though rybi is fully built.
                рыбы = rybi;
                наживки = new javax.microedition.lcdui.Image[]{p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18};
                load_progress = 85;

                плавучки = new javax.microedition.lcdui.Image[]{p19, p20, p21, p22, p23, p24, p38, p37, pz, p39};

            } catch (java.io.IOException ex) {
            }

            //******************************************************************************************    
            boolean open_allert = false;
            // This runs even when an image fails to load, because the IOException above is
            // swallowed. Every image array assigned after the failing call then stays null. Each
            // store is probed first by opening it, reading record 1 and closing it. RMS record IDs
            // start at 1. A new or empty store makes Load(1) return null, so probe == null means
            // nothing was saved yet.
            Open_rec(RS_name_1);
            probe = Load(1);
            Close_rec();
            if (probe != null) {
                Open_rec(RS_name_1);
                lastScore = Integer.parseInt(Load(1));
                lastScore = 0;
                for (int i = 0; i < Owned_count.length; i++) {
                    // Layout of RS_name_1: record 1 holds "0", records 2-6 hold Owned_count, 7-11
                    // hold In_use, and 12-35 hold catched. Each record read here must exist and
                    // parse as an int. Otherwise Load gives null and parseInt throws
                    // NumberFormatException out of startApp.
                    Owned_count[i] = Integer.parseInt(Load(i + 2));
                }
                for (int i = 0; i < In_use.length; i++) {
                    In_use[i] = Integer.parseInt(Load(i + 7));
                }
                for (int i = 0; i < catched.length; i++) {
                    catched[i] = Integer.parseInt(Load(i + 12));
                }
                Close_rec();
            }

            load_progress = 87;
            // RS_name_2 layout: 1 rod_level, 2 line_level, 3 float_money, 4 player name, 5 to 11
            // Массив_23, 12 and 13 meterLimits, 14 money, 15 optionValue, 16 реклама. A numeric
            // record that is missing or does not parse throws NumberFormatException out of
            // startApp.
            Open_rec(RS_name_2);
            probe = Load(1);
            Close_rec();
            if (probe != null) {
                Open_rec(RS_name_2);
                rod_level = Integer.parseInt(Load(1));
                line_level = Integer.parseInt(Load(2));
                float_money = Integer.parseInt(Load(3));
                ИмяИгрока = Load(4);
                for (int o = 0; o < Массив_23.length; o++) {
                    Массив_23[o] = Integer.parseInt(Load(o + 5));
                }
                meterLimits[0] = Integer.parseInt(Load(12));
                meterLimits[1] = Integer.parseInt(Load(13));
                money = Integer.parseInt(Load(14));
                optionValue = Integer.parseInt(Load(15));
                реклама = Load(16);
                Close_rec();

                // A stored rod_level from 6 to 21 gives true, for example 21 gives true and 22
                // gives false. When RS_name_2 was empty this branch is skipped and the field keeps
                // its default false.
                if ((rod_level >= 6) & (rod_level < 22)) {
                    есть_удочка = true;
                } else {
                    есть_удочка = false;
                }

                // Any positive float_money gives true; 0 or a negative value gives false.
                if (float_money > 0) {
                    есть_рыба = true;
                } else {
                    есть_рыба = false;
                }
            } else {
                open_allert = true;
            }

            Open_rec(RS_name_3);
            probe = Load(1);
            Close_rec();
            load_progress = 90;
            if (probe != null) {
                Open_rec(RS_name_3);
                // Owned_count[0] sets how many records are read, so it must not exceed 11, the
                // length of Rods_owned. The stores RS_name_4, RS_name_5 and RS_name_6 follow the same
                // rule with their own Owned_count entry and an 11-row array.
                for (int i = 0; i < Owned_count[0]; i++) {
                    Rods_owned[i] = Integer.parseInt(Load(i + 1));
                }
                Close_rec();
            }

            Open_rec(RS_name_4);
            probe = Load(1);
            Close_rec();
            load_progress = 92;
            if (probe != null) {
                Open_rec(RS_name_4);
                for (int i = 0; i < Owned_count[1]; i++) {
                    Reels_owned[i] = Integer.parseInt(Load(i + 1));
                }
                Close_rec();
            }

            Open_rec(RS_name_5);
            probe = Load(1);
            Close_rec();
            load_progress = 94;
            if (probe != null) {
                Open_rec(RS_name_5);
                for (int i = 0; i < Owned_count[2]; i++) {
                    // Column 0 lives in records 1 to 11 and column 1 in records 12 to 22, so row
                    // 0's second value is record 12.
                    Lines_owned[i][0] = Integer.parseInt(Load(i + 1));
                }
                for (int i = 0; i < Owned_count[2]; i++) {
                    Lines_owned[i][1] = Integer.parseInt(Load(i + 12));
                }
                Close_rec();
            }

            Open_rec(RS_name_6);
            probe = Load(1);
            Close_rec();
            load_progress = 96;
            if (probe != null) {
                Open_rec(RS_name_6);
                for (int i = 0; i < Owned_count[3]; i++) {
                    Hooks_owned[i][0] = Integer.parseInt(Load(i + 1));
                }
                for (int i = 0; i < Owned_count[3]; i++) {
                    Hooks_owned[i][1] = Integer.parseInt(Load(i + 12));
                }
                Close_rec();
            }

            Open_rec(RS_name_7);
            probe = Load(1);
            Close_rec();
            load_progress = 97;
            if (probe != null) {
                Open_rec(RS_name_7);
                for (int i = 0; i < Owned_count[4]; i++) {
                    Baits_owned[i][0] = Integer.parseInt(Load(i + 1));
                }
                // Second column starts at record 21, so the first column holds at most 20 records.
                // Save_all writes rows 0-19, to records 1-20 and 21-40, even though Baits_owned has
                // 23 rows.
                for (int i = 0; i < Owned_count[4]; i++) {
                    Baits_owned[i][1] = Integer.parseInt(Load(i + 21));
                }
                Close_rec();
            }

            // Writes the loaded or default values back at once, creating every store on a first
            // start. RS_name_3 and RS_name_4 get no records while their counts are 0, so their
            // probes stay null next time, which changes nothing because their loops would read no
            // rows anyway.
            Save_all();
            load_progress = 100;
            loaded = true;
            // The access screen appears only after loaded is true and the defaults are saved.
            if (open_allert) {
                access_show();
            }
        }
    }

    /**
     * Formats a weight given in grams. Under 1000 it prints grams, e.g. 999 gives "999 гр". From
     * 1000 up it prints kilograms with a comma and drops trailing zeros of the three gram digits:
     * 1500 gives "1,5 кг", 2000 gives "2 кг", 12340 gives "12,34 кг" and 1005 gives "1,005 кг".
     */
    public String gr_to_kg(int value) {
        String result;
        String res = "";
        String txt, txt1;
        if (value >= 1000) {
            txt1 = Integer.toString(value);
            int i;
            i = value / 1000;
            txt = Integer.toString(i);
            // The three gram digits are the last three characters of the number, so result is
            // always kilograms, a comma, exactly three digits and " кг".
            result = txt + "," + txt1.charAt(txt1.length() - 3) + txt1.charAt(txt1.length() - 2) + txt1.charAt(txt1.length() - 1) + " кг";
            // The fixed tail ",ddd кг" is seven characters, so copying all but the last seven
            // rebuilds the kilogram part, e.g. "12" from "12,340 кг".
            for (i = 0; i < result.length() - 7; i++) {
                res += result.charAt(i);
            }

            // Positions length-6, length-5 and length-4 are the three gram digits. The nested
            // tests drop zeros from the right only, so a zero in the middle, as in 1005, is kept.
            if (result.charAt(result.length() - 4) == '0') {
                if (result.charAt(result.length() - 5) == '0') {
                    if (result.charAt(result.length() - 6) == '0') {
                        result = res + " кг";
                    } else {
                        result = res + "," + result.charAt(result.length() - 6) + " кг";
                    }
                } else {
                    result = res + "," + result.charAt(result.length() - 6) + result.charAt(result.length() - 5) + " кг";
                }
            } else {
                result = res + "," + result.charAt(result.length() - 6) + result.charAt(result.length() - 5) + result.charAt(result.length() - 4) + " кг";
            }
        } else {
            result = Integer.toString(value) + " гр";
        }
        return result;
    }

    /**
     * Only sets the flag; nothing is saved when the platform pauses the game.
     */
    public void pauseApp() {
        state_is_pause = true;
    }

    public void destroyApp(boolean unconditional) {
    }

    /**
     * Opens the named store, creating it empty when it does not exist. A new store has no record
     * 1, which is what lets the probes in startApp tell a first run. Clearing the field first
     * means a failed open leaves null rather than the previous handle.
     */
    public void Open_rec(String name) {
        try {
            recordStore = null;
            recordStore = RecordStore.openRecordStore(name, true);

        } catch (RecordStoreFullException ex) {
            recordStore = null;
        } catch (RecordStoreNotOpenException ex) {
            recordStore = null;
        } catch (RecordStoreException e) {
            recordStore = null;
        }
    }

    /**
     * Reads one record of the open store as a single string in the writeUTF form Save uses: a
     * two-byte length, then modified UTF-8. A missing record, a closed or null store, or bytes
     * that do not decode all give null.
     */
    public String Load(int record) {
        String buf = null;
        if (recordStore != null) {
            try {
                byte[] bufBa = recordStore.getRecord(record);
                ByteArrayInputStream BAin = new ByteArrayInputStream(bufBa, 0, recordStore.getRecordSize(record));
                DataInputStream DIN = new DataInputStream(BAin);

                buf = DIN.readUTF();
            } catch (java.io.IOException ex) {
            } catch (RecordStoreException ex) {
            }
        }
        return buf;
    }

    /**
     * Writes dat over record i when it exists; otherwise InvalidRecordIDException makes it append.
     * An appended record gets the store's next id, which equals i only when records are added from
     * 1 upward with no gaps, as the RS_name_1 and RS_name_2 writes in Save_all do on a new store.
     * Failures are dropped and nothing is reported.
     */
    public void Save(int i, String dat) {

        if (recordStore != null) {
            state_save = true;
            ByteArrayOutputStream BAout = new ByteArrayOutputStream();
            DataOutputStream DOut = new DataOutputStream(BAout);
            try {
                DOut.writeUTF(dat);
                recordStore.setRecord(i, BAout.toByteArray(), 0, BAout.toByteArray().length);
            } catch (java.io.IOException ex) {
            } catch (InvalidRecordIDException ig) {
                // record does not exist yet, append it
                try {
                    recordStore.addRecord(BAout.toByteArray(), 0, BAout.toByteArray().length);
                } catch (RecordStoreException ex) {
                }
            } catch (RecordStoreException ex) {
            }
            state_save = false;
        }
    }

    /**
     * Needs a prior successful Open_rec, because recordStore must not be null here. On success it
     * returns true and clears the field; on a RecordStoreException it returns false and leaves the
     * field as it was.
     */
    public boolean Close_rec() {
        try {
            recordStore.closeRecordStore();
            recordStore = null;
            return true;
        } catch (RecordStoreNotOpenException ex) {

            return false;
        } catch (RecordStoreNotFoundException ex) {

            return false;
        } catch (RecordStoreException ex) {

            return false;
        }

    }

    /**
     * Deletes one store; a missing store is ignored, and any other store error is dropped too.
     */
    public void delete_rs(String name) {

        try {
            RecordStore.deleteRecordStore(name);
        } catch (RecordStoreNotFoundException ex) {
        } catch (RecordStoreException ex) {
        }

    }

    /**
     * Wipes all seven stores and quits on success; on any store error it prints the exception,
     * returns false and the game keeps running.
     */
    public boolean deleteAll()//удаляет RS 
    {
        try {
            state_del = true;
            // repaintTask and timer of mainMenu are cancelled before any store is deleted.
            mainMenu.repaintTask.cancel();
            mainMenu.timer.cancel();
            // Deletes run one after another, so the first store that is missing or still open
            // stops the rest: the later stores survive, exitMIDlet is not reached and state_del
            // stays true.
            RecordStore.deleteRecordStore(RS_name_1);
            RecordStore.deleteRecordStore(RS_name_7);
            RecordStore.deleteRecordStore(RS_name_6);
            RecordStore.deleteRecordStore(RS_name_5);
            RecordStore.deleteRecordStore(RS_name_2);
            RecordStore.deleteRecordStore(RS_name_4);
            RecordStore.deleteRecordStore(RS_name_3);
            // state_del = false and return true still run after exitMIDlet returns.
            exitMIDlet();
            state_del = false;
            return true;

        } catch (RecordStoreNotFoundException ex) {
            System.out.println(ex);

            return false;
        } catch (RecordStoreNotOpenException ex) {
            System.out.println(ex);

            return false;
        } catch (RecordStoreException ex) {
            System.out.println(ex);

            return false;
        }
    }

    /**
     * Brings the main menu back first and then calls its reset.
     */
    public void exit_reset() {
        getDisplay().setCurrent(mainMenu);
        mainMenu.reset();
    }

    /**
     * The screen is made current before its start method runs.
     */
    public void score_web_show() {
        getDisplay().setCurrent(scoreWebScreen);
        scoreWebScreen.start();
    }

    public void MainMenuShow() {
        getDisplay().setCurrent(mainMenu);
    }

    public void game_show() {
        getDisplay().setCurrent(gameScreen);
    }

    public void bag_show() {
        getDisplay().setCurrent(bagScreen);
    }

    /**
     * This method, name_show and access_show leave switching to the screen's own show method,
     * unlike the other *_show methods, which call setCurrent here.
     */
    public void options_show() {
        optionsScreen.show();
    }

    public void fish_show() {
        getDisplay().setCurrent(fishScreen);
    }

    /**
     * refresh runs before the screen becomes current, as in water_show.
     */
    public void base_show() {
        baseScreen.refresh();
        getDisplay().setCurrent(baseScreen);
    }

    public void water_show() {
        waterScreen.refresh();
        getDisplay().setCurrent(waterScreen);
    }

    public void shop_show() {
        getDisplay().setCurrent(shopScreen);
    }

    public void Score_show() {
        getDisplay().setCurrent(scoreScreen);
    }

    public void name_show() {
        nameScreen.show();
    }

    public void access_show() {
        accessScreen.show();
    }

    public void key_show() {
        getDisplay().setCurrent(keyScreen);
    }

    public void platnik_show() {
        getDisplay().setCurrent(platnikScreen);
    }

    /**
     * Writes every stored field to the seven stores in the record layouts startApp reads back,
     * opening and closing each store in turn.
     */
    public void Save_all() {

        Open_rec(RS_name_1);
        // Record 1 is the marker the probe in startApp looks for; it is always written as "0".
        Save(1, Integer.toString(0));
        for (int i = 0; i < Owned_count.length; i++) {
            Save(i + 2, Integer.toString(Owned_count[i]));
        }
        for (int i = 0; i < In_use.length; i++) {
            Save(i + 7, Integer.toString(In_use[i]));
        }
        for (int i = 0; i < catched.length; i++) {
            Save(i + 12, Integer.toString(catched[i]));
        }
        Close_rec();
        Open_rec(RS_name_2);
        Save(1, Integer.toString(rod_level));
        Save(2, Integer.toString(line_level));
        Save(3, Integer.toString(float_money));
        Save(4, ИмяИгрока);
        for (int o = 0; o < Массив_23.length; o++) {
            Save(o + 5, Integer.toString(Массив_23[o]));
        }
        Save(12, Integer.toString(meterLimits[0]));
        Save(13, Integer.toString(meterLimits[1]));
        Save(14, Integer.toString(money));
        Save(15, Integer.toString(optionValue));
        Save(16, реклама);
        Close_rec();

        Open_rec(RS_name_3);
        for (int i = 0; i < Owned_count[0]; i++) {
            Save(i + 1, Integer.toString(Rods_owned[i]));
        }
        Close_rec();

        Open_rec(RS_name_4);
        for (int i = 0; i < Owned_count[1]; i++) {
            Save(i + 1, Integer.toString(Reels_owned[i]));
        }
        Close_rec();

        Open_rec(RS_name_5);

        for (int i = 0; i <= 10; i++) {
            Save(i + 1, Integer.toString(Lines_owned[i][0]));
            Save(i + 12, Integer.toString(Lines_owned[i][1]));
        }
        Close_rec();


        Open_rec(RS_name_6);
        for (int i = 0; i <= 10; i++) {
            Save(i + 1, Integer.toString(Hooks_owned[i][0]));
            Save(i + 12, Integer.toString(Hooks_owned[i][1]));
        }
        Close_rec();

        Open_rec(RS_name_7);
        for (int i = 0; i <= 19; i++) {
            Save(i + 1, Integer.toString(Baits_owned[i][0]));
            Save(i + 21, Integer.toString(Baits_owned[i][1]));
        }
        Close_rec();
    }

    /**
     * Sends query to site. An IOException is printed and leaves serverResponse and state_is_get
     * untouched; any other exception sets the reply to "0" and raises state_is_get.
     */
    public void run_get(String query) {
        try {
            http_get(site, query);
        } catch (IOException ex) {
            System.out.println("IOException " + ex);
            ex.printStackTrace();
        } catch (Exception ex) {
            serverResponse = "0";
            state_is_get = true;
        }
    }

    /**
     * Percent-encodes every character, ASCII included, as the lowercase hex of a windows-1251 byte
     * value: 'a' gives "%61", 'А' (U+0410, 1040) gives 1040 - 848 = 192, "%c0", and 'я' (U+044F,
     * 1103) gives 255, "%ff".
     */
    public String httpEncode(String url) {
        char c;
        int val;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < url.length(); i++) {
            c = url.charAt(i);
            // shift Cyrillic from Unicode down into windows-1251, where Ё and ё lie apart from А-я
            if (c == 'Ё' || c == 'ё') {
                // Ё becomes 168, "%a8", and ё becomes 184, "%b8".
                val = c == 'Ё' ? 168 : 184;
            } else if (c > 848) {
                val = c - 848;
            } else {
                val = c;
            }
            sb.append("%" + Integer.toHexString(val));
        }
        return sb.toString();
    }

    /**
     * Opens url + parm with GET. On status 200 it reads at most 150 bytes into serverResponse,
     * each byte taken as one char, so multi-byte text is not decoded; any other status sets "0".
     * Both branches raise state_is_get. A missing server or a refused permission is swallowed and
     * leaves both fields as they were. Other IOExceptions reach run_get after the finally block
     * has closed the stream and the connection.
     */
    public void http_get(String url, String parm) throws IOException {
        HttpConnection c = null;
        InputStream in = null;
        int ch, res;
        StringBuffer sb = new StringBuffer();
        try {
            c = (HttpConnection) Connector.open(url + parm);
            c.setRequestMethod(HttpConnection.GET);
            res = c.getResponseCode();
            if (res == HttpConnection.HTTP_OK) {
                in = c.openDataInputStream();
                for (int total = 0; total < 150 && (ch = in.read()) != -1; total++) {
                    sb.append((char) ch);
                    serverResponse = sb.toString();
                }
                state_is_get = true;
            } else {
                // A non-200 status still counts as finished: the reply is "0" and the flag is
                // raised.
                serverResponse = "0";
                state_is_get = true;
            }
        } catch (ConnectionNotFoundException e) {
            // server does not exist
        } catch (SecurityException e) {
            // invalid server or permission denied to connect to server
        } finally {
            // Closing in finally runs on success, after a swallowed exception and before one that
            // propagates.
            if (in != null) {
                in.close();
            }
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * The list routine of every screen: picture pics[pic] where it was loaded, a head line, the rows
     * one under another with the chosen one marked (cursor -1 marks none) and scrolled into view,
     * and a one-line message at the foot.
     */
    public void list(Graphics g, Canvas c, javax.microedition.lcdui.Image[] pics, int pic, String head, String[] rows, int cursor, String message) {
        int w = c.getWidth();
        int h = c.getHeight();
        int lh = g.getFont().getHeight();
        // Rows that fit between the head line and the footer: e.g. h = 208 and lh = 16 give 208 /
        // 16 - 2 = 11.
        int fit = h / lh - 2;
        // Scrolls only once the cursor passes the last visible slot, then keeps it on the bottom
        // slot: with fit 11, cursor 14 gives top 4 and shows rows 4 to 14; cursor -1 gives top 0.
        int top = cursor < fit ? 0 : cursor - fit + 1;
        g.setColor(0x000000);
        g.fillRect(0, 0, w, h);
        // pics may be null, as when image loading failed before the array was assigned; then only
        // the black background is drawn.
        if (pics != null) {
            g.drawImage(pics[pic], 0, 0, Graphics.TOP | Graphics.LEFT);
        }
        g.setColor(0xFFFFFF);
        g.drawString(head, 2, 0, Graphics.TOP | Graphics.LEFT);
        for (int i = top; i < rows.length && i < top + fit; i++) {
            // Row slots start one line down, below the head line.
            int y = (i - top + 1) * lh;
            if (i == cursor) {
                g.setColor(0x3060C0);
                g.fillRect(0, y, w, lh);
                g.setColor(0xFFFFFF);
            }
            g.drawString(rows[i], 6, y, Graphics.TOP | Graphics.LEFT);
        }
        g.drawString(message, 2, h - lh, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Moves a list's cursor on UP and DOWN (2 and 8), round from the last row to the first.
     */
    public int move(Canvas c, int keyCode, int cursor, int count) {
        if (keyCode == Canvas.KEY_NUM2 || c.getGameAction(keyCode) == Canvas.UP) {
            // Adding count - 1 before the modulo moves up without a negative result: cursor 0 of 5
            // gives 4. count must be positive, since a count of 0 throws ArithmeticException.
            return (cursor + count - 1) % count;
        }
        if (keyCode == Canvas.KEY_NUM8 || c.getGameAction(keyCode) == Canvas.DOWN) {
            // Cursor 4 of 5 gives 0, and the no-selection value -1 also gives 0.
            return (cursor + 1) % count;
        }
        // Any other key leaves the cursor as it was.
        return cursor;
    }

    /**
     * FIRE or 5: the phone maps the digit keys to no game action of their own.
     */
    public boolean fire(Canvas c, int keyCode) {
        return keyCode == Canvas.KEY_NUM5 || c.getGameAction(keyCode) == Canvas.FIRE;
    }

    /**
     * The shop table of category c: rods, reels, lines, hooks, baits.
     */
    public String[][] table(int c) {
        // Any c other than 0 to 3 gives Bait_list, so 4 selects the baits.
        return c == 0 ? Rod_list : c == 1 ? Reel_list : c == 2 ? Line_list : c == 3 ? Hook_list : Bait_list;
    }

    /**
     * The owned {id, metres or pieces} rows of category c of 2 to 4: lines, hooks, baits.
     */
    public int[][] owned(int c) {
        // Any c other than 2 or 3 gives Baits_owned. Rods and reels have no pair rows, which is
        // why owned_id reads them directly.
        return c == 2 ? Lines_owned : c == 3 ? Hooks_owned : Baits_owned;
    }

    /**
     * The item id in row k of category c's owned list.
     */
    public int owned_id(int c, int k) {
        // For categories 0 and 1 the id is the whole entry; for 2 to 4 it is column 0 of the pair.
        return c == 0 ? Rods_owned[k] : c == 1 ? Reels_owned[k] : owned(c)[k][0];
    }

    /**
     * The row of category c's owned list that holds item id, or -1.
     */
    public int find(int c, int id) {
        // Linear scan of the first Owned_count[c] rows. With duplicate ids the first row wins, and
        // c must be 0 to 4 to index Owned_count.
        for (int k = 0; k < Owned_count[c]; k++) {
            if (owned_id(c, k) == id) {
                return k;
            }
        }
        return -1;
    }
}
