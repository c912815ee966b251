package android_serialport_api;

import java.io.File;
import java.util.Arrays;

/**
 * Stand-in for android-serialport-api's finder (no registry serves it): lists the tty device
 * paths under /dev, or under the folder that the system property serialport.dir names, so that a
 * run can attach the board stand-in (stubs/board.py).
 */
public class SerialPortFinder {

    public String[] getAllDevicesPath() {
        File dir = new File(System.getProperty("serialport.dir", "/dev"));
        String[] names = dir.list((folder, name) -> name.startsWith("tty"));
        if (names == null) {
            return new String[0];
        }
        Arrays.sort(names);
        String[] paths = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            paths[i] = new File(dir, names[i]).getPath();
        }
        return paths;
    }
}
