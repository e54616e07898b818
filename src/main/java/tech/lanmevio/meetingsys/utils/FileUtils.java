package tech.lanmevio.meetingsys.utils;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * File helpers for the local document folders.
 */
public class FileUtils {

    public static boolean isFileExists(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * The files directly in the folder that the filter accepts, as a list the caller may change;
     * null if the path is not a folder.
     */
    public static List<File> listFilesInDirWithFilter(String dirPath, FileFilter filter) {
        if (dirPath == null) {
            return null;
        }
        File dir = new File(dirPath);
        if (!dir.isDirectory()) {
            return null;
        }
        File[] files = dir.listFiles(filter);
        List<File> list = new ArrayList<>();
        if (files != null) {
            Collections.addAll(list, files);
        }
        return list;
    }

    /**
     * Size as text, such as "512B", "1.50KB" or "2.00MB"; "" if the file does not exist.
     */
    public static String getFileSize(File file) {
        if (file == null || !file.exists()) {
            return "";
        }
        long size = file.length();
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return String.format(Locale.CHINA, "%.2fKB", size / 1024.0);
        } else if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.CHINA, "%.2fMB", size / (1024.0 * 1024));
        }
        return String.format(Locale.CHINA, "%.2fGB", size / (1024.0 * 1024 * 1024));
    }

    public static long getFileLastModified(File file) {
        if (file == null) {
            return -1;
        }
        return file.lastModified();
    }

    /**
     * The text after the name's last dot, "" if there is none.
     */
    public static String getFileExtension(File file) {
        if (file == null) {
            return "";
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot == -1) {
            return "";
        }
        return name.substring(dot + 1);
    }

    public static String getFileName(File file) {
        if (file == null) {
            return "";
        }
        return file.getName();
    }

    public static boolean deleteFile(String path) {
        return path != null && deleteFile(new File(path));
    }

    public static boolean deleteFile(File file) {
        return file != null && (!file.exists() || file.isFile() && file.delete());
    }
}
