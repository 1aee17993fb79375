// Stand-in for the Tencent Cloud COS object storage SDK (com.qcloud.cos:cosxml, not served by the registry; the
// cloud bucket cannot be reached here): the service. An upload copies the file to <object key> in the folder that the
// setting stubs.cos.dir names (the API replacement sets it to the folder whose objects it answers under its media
// address; without it, the app's files folder cos/; the app has one bucket), and answers with the object key as
// accessUrl: the app sends it to its server, which hands it out under its media host. Uploads run on one worker thread,
// whose callbacks come on that thread as the SDK's do.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.PutObjectRequest;
import com.tencent.cos.xml.model.PutObjectResult;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CosXmlSimpleService {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private final File root;
    private final CosXmlServiceConfig config;

    public CosXmlSimpleService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        String dir = System.getProperty("stubs.cos.dir");
        this.root = dir != null ? new File(dir) : new File(context.getApplicationContext().getFilesDir(), "cos");
        this.config = config;
    }

    public CosXmlServiceConfig getConfig() {
        return config;
    }

    /** Where an object of the bucket is kept here. */
    public File localFile(String bucket, String cosPath) {
        return new File(root, key(cosPath));
    }

    private static String key(String cosPath) {
        return cosPath.startsWith("/") ? cosPath.substring(1) : cosPath;
    }

    /** The object's address: its key, which the app's server hands out under its media host. */
    public String getAccessUrl(String bucket, String cosPath) {
        return key(cosPath);
    }

    /** Runs an upload task on the service's worker thread (used by TransferManager). */
    public void executeTask(Runnable task) {
        WORKER.execute(task);
    }

    /** Copies srcPath to the object's local file, telling progress as it goes. */
    public PutObjectResult putObjectWithProgress(PutObjectRequest request, CosXmlProgressListener progress)
            throws CosXmlClientException {
        File src = new File(request.srcPath == null ? "" : request.srcPath);
        if (!src.isFile()) {
            throw new CosXmlClientException(10000, "file not found: " + request.srcPath);
        }
        File dest = localFile(request.bucket, request.cosPath);
        File parent = dest.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new CosXmlClientException(10004, "cannot create " + parent);
        }
        long total = src.length();
        long done = 0;
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                done += n;
                if (progress != null) {
                    progress.onProgress(done, total);
                }
            }
        } catch (IOException e) {
            throw new CosXmlClientException(10004, e.getMessage());
        }
        if (total == 0 && progress != null) {
            progress.onProgress(0, 0);
        }
        PutObjectResult result = new PutObjectResult();
        result.accessUrl = getAccessUrl(request.bucket, request.cosPath);
        result.eTag = Long.toHexString(total);
        return result;
    }

    public PutObjectResult putObject(PutObjectRequest request) throws CosXmlClientException {
        return putObjectWithProgress(request, null);
    }

    public void putObjectAsync(final PutObjectRequest request, final CosXmlResultListener listener) {
        executeTask(() -> {
            try {
                PutObjectResult result = putObjectWithProgress(request, null);
                if (listener != null) {
                    listener.onSuccess(request, result);
                }
            } catch (CosXmlClientException e) {
                if (listener != null) {
                    listener.onFail(request, e, null);
                }
            }
        });
    }
}
