/*
 * Edits the player's name in a text box of up to 16 characters, starting from the current name. An
 * OK with a blank or space-only entry keeps the box open and says so in the title. Any other OK
 * stores the trimmed name and saves. Both that OK and Назад then return through exit_reset.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * Typing the player's name. OK keeps a name that is not blank, Назад leaves the name as it was.
 */
public class NameCanvas extends TextBox implements CommandListener {

    private RR midlet;

    public NameCanvas(RR midlet) {
        super("Имя игрока", "", 16, TextField.ANY);
        this.midlet = midlet;
        addCommand(new Command("OK", Command.OK, 1));
        addCommand(new Command("Назад", Command.BACK, 2));
        setCommandListener(this);
    }

    public void show() {
        // Restores the title, which a rejected blank entry may have replaced.
        setTitle("Имя игрока");
        setString(midlet.ИмяИгрока);
        midlet.getDisplay().setCurrent(this);
    }

    public void commandAction(Command c, Displayable d) {
        if (c.getCommandType() == Command.OK) {
            if (getString().trim().length() == 0) {
                setTitle("Имя не может быть пустым");
                return;
            }
            midlet.ИмяИгрока = getString().trim();
            midlet.Save_all();
        }
        midlet.exit_reset();
    }
}
