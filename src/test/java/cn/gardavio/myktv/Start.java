/*
 * Runs the app under Robolectric as a scripted session driven by a command file. Setup lines
 * (pref, install, picture, code, version) act on preferences, the package manager, storage or the
 * backend directly. Every other line goes to an AppHost, which is launched only when the first
 * such line arrives, so setup placed earlier takes effect before the launcher activity starts. The
 * code fetched by a code line is carried along so that type can put it in place of $code. Each
 * command is echoed with "> ", and usage errors are printed without stopping the run.
 */
package cn.gardavio.myktv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import cn.gardavio.myktv.utils.PreferencesUtils;
import server.Backend;

/**
 * The program's start (see README): runs the app from its manifest's launcher under Robolectric, driven by the typed
 * commands of the file named by -Dstart.commands, one a line.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void run() throws Exception {
        // With the property unset, file is null and opening the stream throws, ending the test
        // before any command runs.
        String file = System.getProperty("start.commands");
        AppHost host = null;
        // Holds the latest code line's result for type commands; it stays empty until a code line
        // runs.
        String code = "";
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                // Blank lines and lines starting with # are skipped, so the file can carry
                // comments.
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                System.out.println("> " + line);
                // The split yields at most three words. For "type et_login_code 12 34", words[2]
                // is "12 34", so the last argument may contain spaces; arg is everything after the
                // first space, trimmed.
                String[] words = line.split("\\s+", 3);
                String arg = line.contains(" ") ? line.substring(line.indexOf(' ') + 1).trim() : "";
                if (words[0].equals("pref")) {
                    PreferencesUtils.putString(RuntimeEnvironment.getApplication(), words[1], words.length > 2 ? words[2] : "");
                    continue;
                }
                if (words[0].equals("install")) {
                    AppHost.install(arg);
                    continue;
                }
                // Writes a 64x64 single-colour PNG, named by arg, into the public Pictures
                // directory, creating the directory first if needed.
                if (words[0].equals("picture")) {
                    File pictures = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
                    pictures.mkdirs();
                    android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(android.graphics.Color.rgb(255, 140, 0));
                    try (java.io.FileOutputStream out = new java.io.FileOutputStream(new File(pictures, arg))) {
                        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
                    }
                    continue;
                }
                // String.valueOf turns a missing code into the text "null", which is then what
                // $code expands to.
                if (words[0].equals("code")) {
                    Backend.start();
                    code = String.valueOf(Backend.lastCode(arg));
                    System.out.println("code: " + code);
                    continue;
                }
                if (words[0].equals("version")) {
                    Backend.start();
                    Backend.setVersion(arg);
                    continue;
                }
                // A bare launch line only triggers this step, since run's launch case does nothing
                // more.
                if (host == null) {
                    host = AppHost.launch();
                    System.out.print(host.screen());
                }
                // NumberFormatException is an IllegalArgumentException, so bad numbers are also
                // printed as errors and the script goes on; any other exception ends the run.
                try {
                    run(host, words, arg, code);
                } catch (IllegalArgumentException e) {
                    System.out.println("error: " + e.getMessage());
                }
            }
        }
    }

    private static void run(AppHost host, String[] words, String arg, String code) throws java.io.IOException {
        switch (words[0]) {
            case "launch":
                break;
            case "tap":
                host.tap(arg);
                break;
            case "swipe":
                host.swipe(words[1], words.length < 3 ? "left" : words[2]);
                break;
            case "type":
                // With no text given, the box is emptied.
                host.type(words[1], words.length > 2 ? words[2].replace("$code", code) : "");
                break;
            case "keyboard":
                // Any argument except down, including none, raises the keyboard.
                host.keyboard(!arg.equals("down"));
                break;
            case "back":
                host.back();
                break;
            case "wait":
                host.waitMs(arg.isEmpty() ? 1000 : Long.parseLong(arg));
                break;
            case "screen":
                System.out.print(host.screen());
                break;
            case "shot":
                host.shot(new File(arg));
                System.out.println("saved " + new File(arg).getAbsolutePath());
                break;
            case "notify":
                // Without a > the sender is admin, and the last part is always the receiving
                // account.
                String[] ends = words[1].split(">");                // FROM>ACCOUNT: from FROM's phone
                host.notify(ends.length > 1 ? ends[0] : "admin", ends[ends.length - 1], words[2]);
                break;
            case "broadcast":
                host.broadcast(arg);
                break;
            case "enter":
            case "queue":
            case "leave":
            case "kick":
            case "mute":
                // These act as another phone on the backend; settle then follows whatever the app
                // does in response.
                other(words[0], arg.split("\\s+"));
                host.settle();
                break;
            default:
                System.out.println("unknown command: " + words[0]);
        }
    }

    /** What another phone, or the room's owner on one, does in a room: COMMAND ROOM ACCOUNT [SONG|HOURS|SECONDS]. */
    private static void other(String command, String[] a) {
        // enter and leave need ROOM ACCOUNT, while the others also need a third word; the account
        // must be all digits.
        if (a.length < (command.matches("enter|leave") ? 2 : 3) || !a[1].matches("\\d+")) {
            throw new IllegalArgumentException("usage (README): " + command + " ROOM ACCOUNT ...");
        }
        int account = Integer.parseInt(a[1]);
        if (command.equals("enter")) {
            Backend.phoneEnters(account, a[0]);
        } else if (command.equals("queue")) {
            Backend.phoneQueues(account, a[0], a[2]);
        } else if (command.equals("leave")) {
            Backend.phoneLeaves(account, a[0]);
        } else if (command.equals("kick")) {
            // For "kick 102 10003 2" this calls ownerKicks("102", 10003, 2). A non-number third
            // word throws NumberFormatException, which the caller reports as an error.
            Backend.ownerKicks(a[0], account, Integer.parseInt(a[2]));
        } else {
            Backend.ownerMutes(a[0], account, Integer.parseInt(a[2]));
        }
    }
}
