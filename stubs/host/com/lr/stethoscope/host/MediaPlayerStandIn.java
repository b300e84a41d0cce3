/*
 * Stands in for what Android's media player learns when it opens a WAV file: its duration. The
 * host's player here is Robolectric's ShadowMediaPlayer, which plays nothing and must be told each
 * data source's duration; this provider reads it from the file's RIFF header (the data chunk's
 * size, as far as the file holds it, over the fmt chunk's byte rate), as a WAV extractor does. A
 * source that is not a readable WAV file is left unknown, so the player fails to open it.
 */
package com.lr.stethoscope.host;

import android.net.Uri;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

public final class MediaPlayerStandIn {

    private MediaPlayerStandIn() {
    }

    /** From now until Robolectric resets its media player, files open with their real duration. */
    public static void install() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            int duration = durationMillis(new File(Uri.parse(path(source)).getPath()));
            return duration < 0 ? null : new ShadowMediaPlayer.MediaInfo(duration, 0);
        });
    }

    /** The path or URI the app gave the player (DataSource keeps it in a private field). */
    private static String path(DataSource source) {
        try {
            Field field = DataSource.class.getDeclaredField("dataSource");
            field.setAccessible(true);
            return (String) field.get(source);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The WAV file's duration in milliseconds, or -1 when it is no readable WAV file. */
    static int durationMillis(File wav) {
        ByteBuffer in;
        try {
            in = ByteBuffer.wrap(Files.readAllBytes(wav.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        } catch (IOException e) {
            return -1;
        }
        if (in.limit() < 12 || in.getInt(0) != 0x46464952 || in.getInt(8) != 0x45564157) {
            return -1;
        }
        int byteRate = 0;
        for (int at = 12; at + 8 <= in.limit(); at += 8 + in.getInt(at + 4) + (in.getInt(at + 4) & 1)) {
            if (in.getInt(at) == 0x20746d66 && at + 20 <= in.limit()) { // "fmt "
                byteRate = in.getInt(at + 16);
            } else if (in.getInt(at) == 0x61746164 && byteRate > 0) { // "data"
                long size = Math.min(in.getInt(at + 4) & 0xffffffffL, in.limit() - at - 8);
                return (int) (size * 1000 / byteRate);
            }
            if (in.getInt(at + 4) < 0) {
                break;
            }
        }
        return -1;
    }
}
