/*
 * The 44-byte header of a mono 16-bit PCM WAV file, field by field in RIFF/WAVE order, as
 * RecordViewModel.saveWave writes it. The sample rate is 8000 Hz, the rate the filter's FFT
 * assumes. setTime sets the data size and the RIFF chunk size for a length in whole seconds.
 */
package com.lr.stethoscope.Wav;

import javax.inject.Inject;

public class WavHeader {
    private static final int SAMPLE_RATE = 8000;
    private static final short BITS_PER_SAMPLE = 16;
    private static final short CHANNELS = 1;

    private final String mChunkID = "RIFF";
    private int mChunkSize = 36;
    private final String mFormat = "WAVE";
    private final String mSubChunk1ID = "fmt ";
    private final int mSubChunk1Size = 16;
    // 1 is uncompressed PCM.
    private final short mAudioFormat = 1;
    private final short mNumChannel = CHANNELS;
    private final int mSampleRate = SAMPLE_RATE;
    private final int mByteRate = SAMPLE_RATE * CHANNELS * BITS_PER_SAMPLE / 8;
    private final short mBlockAlign = CHANNELS * BITS_PER_SAMPLE / 8;
    private final short mBitsPerSample = BITS_PER_SAMPLE;
    private final String mSubChunk2ID = "data";
    private int mSubChunk2Size = 0;

    @Inject
    public WavHeader() {
    }

    /**
     * Sizes for a recording of the given whole seconds: the data chunk holds seconds × byte rate
     * bytes, and the RIFF chunk is the 36 header bytes after its size field plus the data.
     */
    public void setTime(int seconds) {
        mSubChunk2Size = seconds * mByteRate;
        mChunkSize = 36 + mSubChunk2Size;
    }

    /**
     * Bits per sample.
     */
    public int getResolution() {
        return mBitsPerSample;
    }

    public String getmChunkID() {
        return mChunkID;
    }

    public int getmChunkSize() {
        return mChunkSize;
    }

    public String getmFormat() {
        return mFormat;
    }

    public String getmSubChunk1ID() {
        return mSubChunk1ID;
    }

    public int getmSubChunk1Size() {
        return mSubChunk1Size;
    }

    public short getmAudioFormat() {
        return mAudioFormat;
    }

    public short getmNumChannel() {
        return mNumChannel;
    }

    public int getmSampleRate() {
        return mSampleRate;
    }

    public int getmByteRate() {
        return mByteRate;
    }

    public short getmBlockAlign() {
        return mBlockAlign;
    }

    public short getmBitsPerSample() {
        return mBitsPerSample;
    }

    public String getmSubChunk2ID() {
        return mSubChunk2ID;
    }

    public int getmSubChunk2Size() {
        return mSubChunk2Size;
    }
}
