package com.valrivia;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.appsrock.pdfmaker.pdfsign.pdfviewer.pdf.maker.viewer.office";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 14;
    public static final String VERSION_NAME = "2.8";
    public static final boolean russia = false;
}
