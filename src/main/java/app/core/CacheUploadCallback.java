/*
 * Finishes the upload of one cached data file. On failure it hands the file to CacheFiles and logs
 * its name; on success it deletes the file and logs whether the delete worked.
 */
package app.core;

import java.io.File;

public final class CacheUploadCallback
        implements CacheUploadListener {
    public final CacheReporter reporter;
    public final File file;

    public CacheUploadCallback(CacheReporter reporter, File file) {
        this.reporter = reporter;
        this.file = file;
    }

    @Override
    public final void onFailure(byte[] bArr) {
        CacheFiles.onUploadFailed(this.file);
        StringBuilder sb = new StringBuilder();
        sb.append("上报缓存加密数据：");
        sb.append(this.file.getName());
        sb.append("失败");
        Logger.log(sb.toString());
    }

    @Override
    public final void onSuccess() {
        // delete returns false when the file could not be removed; the log records that result,
        // and nothing here retries.
        boolean delete = this.file.delete();
        StringBuilder sb = new StringBuilder();
        sb.append("上报缓存加密数据：");
        sb.append(this.file.getName());
        sb.append("成功，删除：");
        sb.append(delete);
        Logger.log(sb.toString());
    }
}
