/*
 * Writes minimal APK files to a temporary folder and points the application's sourceDir at them.
 * This checks how ChannelUtil.getChannelName picks a channel: from a JSON value in the signing
 * block, kept after the first read, or a fixed fallback when the file has no block. apk writes an
 * empty zip preceded by a signing block; apk2 writes only a zip end record.
 */
package com.elrivel.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.PackageContextInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * The channel comes from the APK signing block (id 0x71777777, a JSON object) and is kept after.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A zip with no entries whose signing block holds {@code json} under the channel id. */
    private File apk(String json) throws Exception {
        // Layout: ten zero bytes, then the block's leading size, then two id-value pairs each
        // prefixed by its 8-byte length. The trailing size and magic follow, then a zip
        // end-of-central-directory record pointing at the block's end.
        byte[] value = json.getBytes(StandardCharsets.UTF_8);
        // Each pair is an 8-byte length, a 4-byte id and its value; for the 36-byte JSON of the
        // first test this is 8 + 4 + 36 + 8 + 4 + 3 = 63.
        int pairs = 8 + 4 + value.length + 8 + 4 + 3;
        // The size excludes the leading size field but counts the trailing size (8) and the magic
        // (16): 63 + 24 = 87.
        int blockSize = pairs + 8 + 16;
        // For that JSON: 10 + 8 + 87 + 22 = 127 bytes, the 22 being the end record.
        ByteBuffer b = ByteBuffer.allocate(10 + 8 + blockSize + 22).order(ByteOrder.LITTLE_ENDIAN);
        b.put(new byte[10]);
        b.putLong(blockSize);
        // A three-byte pair sits ahead of the channel pair, so the reader has to skip a pair by
        // its length.
        b.putLong(4 + 3).putInt(0x7109871a).put(new byte[]{1, 2, 3});
        // The pair's length covers the id and the value, here 4 + 36 = 40.
        b.putLong(4 + value.length).putInt(1903654775).put(value);
        b.putLong(blockSize);
        b.put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        // The central directory offset is the end of the block (105 for that JSON), which is where
        // a signing block reader expects the block to finish.
        int cdOffset = b.position();
        // End record: its signature, four zero disk and count fields, a central directory size of
        // 0, the offset and an empty comment, 22 bytes in all.
        b.putInt(0x06054b50).putShort((short) 0).putShort((short) 0).putShort((short) 0).putShort((short) 0)
                .putInt(0).putInt(cdOffset).putShort((short) 0);
        // The fixed name allows only one call per test, since TemporaryFolder.newFile refuses an
        // existing file.
        File file = folder.newFile("app.apk");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(b.array(), 0, b.position());
        }
        return file;
    }

    @Test
    public void channelIsReadFromTheApkOnceAndKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageContextInfo.getInstance().putString(ChannelUtil.SP_CHANNEL, "");
        app.getApplicationInfo().sourceDir = apk("{\"channel\":\"gdt_spring\",\"batch\":\"7\"}").getAbsolutePath();
        assertEquals("gdt_spring", ChannelUtil.getChannelName());
        app.getApplicationInfo().sourceDir = apk2().getAbsolutePath();
        // The second file has no block, yet the first channel is still returned, so the value was
        // kept after the first read.
        assertEquals("gdt_spring", ChannelUtil.getChannelName());
    }

    @Test
    public void apkWithoutSigningBlockFallsBack() throws Exception {
        PackageContextInfo.getInstance().putString(ChannelUtil.SP_CHANNEL, "");
        RuntimeEnvironment.getApplication().getApplicationInfo().sourceDir = apk2().getAbsolutePath();
        // With no signing block the fallback channel is returned.
        assertEquals("yingyongbao", ChannelUtil.getChannelName());
    }

    private File apk2() throws Exception {
        // The nanoTime suffix keeps names distinct, so apk2 can be called more than once in a
        // test.
        File file = folder.newFile("plain" + System.nanoTime() + ".apk");
        ByteBuffer b = ByteBuffer.allocate(22).order(ByteOrder.LITTLE_ENDIAN);
        // An end record alone: putLong(0) fills the four 2-byte disk and count fields, then come
        // size 0, offset 0 and comment length 0.
        b.putInt(0x06054b50).putLong(0).putInt(0).putInt(0).putShort((short) 0);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(b.array());
        }
        return file;
    }
}
