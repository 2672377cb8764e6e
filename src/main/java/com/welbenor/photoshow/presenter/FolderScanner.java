/*
 * Lists the immediate subdirectories of a path as absolute paths. A missing path, a plain file or
 * an unreadable directory gives an empty list, and nested folders are not searched.
 */
package com.welbenor.photoshow.presenter;

import java.io.File;
import java.util.ArrayList;

import com.welbenor.photoshow.views.SelectionMarker;

public class FolderScanner {
    private SelectionMarker view;

    public void onCreate() {
    }

    public void attachView(SelectionMarker view) {
        this.view = view;
    }

    public ArrayList<String> listSubfolders(String filePath) {
        ArrayList<String> folders = new ArrayList<>();
        File fileEntry = new File(filePath);
        if (fileEntry.exists()) {
            // listFiles() returns null for plain files and unreadable directories
            File[] files = fileEntry.listFiles();
            if (files != null) {
                // The order follows listFiles, which promises no particular order.
                for (File file : files) {
                    if (file.isDirectory()) {
                        folders.add(file.getAbsolutePath());
                    }
                }
            }
        }
        return folders;
    }
}
