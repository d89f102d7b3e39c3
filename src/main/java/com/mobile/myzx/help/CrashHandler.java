/*
 * A single shared instance that, once registered as the default handler, writes one log file per
 * crash and then passes the crash to the handler it replaced. init only records the current
 * default handler and the app context; it does not register this instance, so registering must
 * follow init for the chain to reach the earlier handler.
 */
package com.mobile.myzx.help;

import android.content.Context;
import android.os.Build;

import com.mobile.myzx.BuildConfig;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

/**
 * 未捕获异常处理：把异常和设备信息写入 files/crash/ 下的日志文件，再交给原来的默认处理器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler INSTANCE = new CrashHandler();
    /**
     * The handler that was the default before this one, called after the log is written.
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private Context mContext;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // The application context is kept, so no activity is held by this long-lived instance.
        mContext = context.getApplicationContext();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // If this instance is already the default, the earlier recorded handler is kept; otherwise
        // the crash would be passed back to itself.
        if (current != this) mDefaultHandler = current;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // A failure while logging is itself logged, so the earlier handler still runs.
        try {
            saveCrashLog(thread, ex);
        } catch (IOException | RuntimeException e) {
            Timber.e(e, "crash log not written");
        }
        // With no earlier handler the crash stops here.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    private void saveCrashLog(Thread thread, Throwable ex) throws IOException {
        // Before init nothing can be written.
        if (mContext == null) return;
        File dir = new File(mContext.getFilesDir(), "crash");
        // If the folder cannot be made, no log is written.
        if (!dir.isDirectory() && !dir.mkdirs()) return;
        // Milliseconds in the name keep crashes within the same second in separate files.
        String time = new SimpleDateFormat("yyyyMMdd-HHmmss-SSS", Locale.US).format(new Date());
        // try-with-resources closes the writer, which flushes the trace to the file.
        try (PrintWriter out = new PrintWriter(new FileWriter(new File(dir, "crash-" + time + ".log")))) {
            out.println("version: " + BuildConfig.VERSION_NAME + " (" + BuildConfig.VERSION_CODE + ")");
            out.println("device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                    + " (API " + Build.VERSION.SDK_INT + ")");
            out.println("thread: " + thread.getName());
            ex.printStackTrace(out);
        }
    }
}
