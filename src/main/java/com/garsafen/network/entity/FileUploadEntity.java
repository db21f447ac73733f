/*
 * Holds what MultipartRequest writes into the single part's header line and body bytes.
 */
package com.garsafen.network.entity;

import java.io.File;

/**
 * The file part of an upload: the form field name, the file name sent, and the file.
 */
public class FileUploadEntity {
    public String mName;
    public String mFileName;
    public File mFile;
}
