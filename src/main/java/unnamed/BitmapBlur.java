package unnamed;

import android.graphics.Bitmap;

import java.lang.reflect.Array;

public class BitmapBlur {
    // Stack blur over the RGB channels; the alpha channel is kept
    public static Bitmap blur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        Bitmap copy = canReuseInBitmap ? sentBitmap : sentBitmap.copy(sentBitmap.getConfig(), true);
        if (radius < 1) {
            return null;
        }
        int width = copy.getWidth();
        int height = copy.getHeight();
        int pixelCount = width * height;
        int[] pixels = new int[pixelCount];
        copy.getPixels(pixels, 0, width, 0, 0, width, height);
        int widthMax = width - 1;
        int heightMax = height - 1;
        int div = (radius + radius) + 1;
        int[] reds = new int[pixelCount];
        int[] greens = new int[pixelCount];
        int[] blues = new int[pixelCount];
        int[] minIndices = new int[Math.max(width, height)];
        int divSum = (div + 1) >> 1;
        int divSumSquared = divSum * divSum;
        int[] divTable = new int[(divSumSquared * 256)];
        for (int i = 0; i < divTable.length; i++) {
            divTable[i] = i / divSumSquared;
        }
        int[][] stack = (int[][]) Array.newInstance(int.class, new int[]{div, 3});
        int radiusPlusOne = radius + 1;
        int pixelIndex = 0;
        int rowOffset = 0;
        for (int y = 0; y < height; y++) {
            int offset = -radius;
            int redSum = 0;
            int greenSum = 0;
            int weightBase = radiusPlusOne;
            int blueSum = 0;
            int redOutSum = 0;
            int greenOutSum = 0;
            int blueOutSum = 0;
            int redInSum = 0;
            int greenInSum = 0;
            int blueInSum = 0;
            while (offset <= radius) {
                int pixel = pixels[pixelIndex + Math.min(widthMax, Math.max(offset, 0))];
                int[] entry = stack[offset + radius];
                entry[0] = (16711680 & pixel) >> 16;
                entry[1] = (pixel & 65280) >> 8;
                entry[2] = pixel & 255;
                int weight = weightBase - Math.abs(offset);
                redSum += entry[0] * weight;
                greenSum += entry[1] * weight;
                blueSum += entry[2] * weight;
                if (offset > 0) {
                    redInSum += entry[0];
                    greenInSum += entry[1];
                    blueInSum += entry[2];
                } else {
                    redOutSum += entry[0];
                    greenOutSum += entry[1];
                    blueOutSum += entry[2];
                }
                offset++;
            }
            int stackPointer = radius;
            for (int x = 0; x < width; x++) {
                reds[pixelIndex] = divTable[redSum];
                greens[pixelIndex] = divTable[greenSum];
                blues[pixelIndex] = divTable[blueSum];
                int redRemaining = redSum - redOutSum;
                int greenRemaining = greenSum - greenOutSum;
                int blueRemaining = blueSum - blueOutSum;
                int[] outEntry = stack[((stackPointer - radius) + div) % div];
                int redOutRemaining = redOutSum - outEntry[0];
                int greenOutRemaining = greenOutSum - outEntry[1];
                int blueOutRemaining = blueOutSum - outEntry[2];
                if (y == 0) {
                    minIndices[x] = Math.min(x + radius + 1, widthMax);
                }
                int nextPixel = pixels[rowOffset + minIndices[x]];
                outEntry[0] = (nextPixel & 16711680) >> 16;
                outEntry[1] = (nextPixel & 65280) >> 8;
                outEntry[2] = nextPixel & 255;
                int redInNew = redInSum + outEntry[0];
                int greenInNew = greenInSum + outEntry[1];
                int blueInNew = blueInSum + outEntry[2];
                redSum = redRemaining + redInNew;
                greenSum = greenRemaining + greenInNew;
                blueSum = blueRemaining + blueInNew;
                stackPointer = (stackPointer + 1) % div;
                int[] nextEntry = stack[stackPointer % div];
                redOutSum = redOutRemaining + nextEntry[0];
                greenOutSum = greenOutRemaining + nextEntry[1];
                blueOutSum = blueOutRemaining + nextEntry[2];
                redInSum = redInNew - nextEntry[0];
                greenInSum = greenInNew - nextEntry[1];
                blueInSum = blueInNew - nextEntry[2];
                pixelIndex++;
            }
            rowOffset += width;
        }
        for (int x = 0; x < width; x++) {
            int start = -radius;
            int redSum = 0;
            int greenSum = 0;
            int weightBase = radiusPlusOne;
            int blueSum = 0;
            int redOutSum = 0;
            int greenOutSum = 0;
            int blueOutSum = 0;
            int redInSum = 0;
            int greenInSum = 0;
            int blueInSum = 0;
            int rowPos = start * width;
            for (int offset = start; offset <= radius; offset++) {
                int index = Math.max(0, rowPos) + x;
                int[] entry = stack[offset + radius];
                entry[0] = reds[index];
                entry[1] = greens[index];
                entry[2] = blues[index];
                int weight = weightBase - Math.abs(offset);
                redSum += reds[index] * weight;
                greenSum += greens[index] * weight;
                blueSum += blues[index] * weight;
                if (offset > 0) {
                    redInSum += entry[0];
                    greenInSum += entry[1];
                    blueInSum += entry[2];
                } else {
                    redOutSum += entry[0];
                    greenOutSum += entry[1];
                    blueOutSum += entry[2];
                }
                if (offset < heightMax) {
                    rowPos += width;
                }
            }
            int destIndex = x;
            int stackPointer = radius;
            for (int y = 0; y < height; y++) {
                pixels[destIndex] = (pixels[destIndex] & -16777216) | (divTable[redSum] << 16) | (divTable[greenSum] << 8) | divTable[blueSum];
                int redRemaining = redSum - redOutSum;
                int greenRemaining = greenSum - greenOutSum;
                int blueRemaining = blueSum - blueOutSum;
                int[] outEntry = stack[((stackPointer - radius) + div) % div];
                int redOutRemaining = redOutSum - outEntry[0];
                int greenOutRemaining = greenOutSum - outEntry[1];
                int blueOutRemaining = blueOutSum - outEntry[2];
                if (x == 0) {
                    minIndices[y] = Math.min(y + radiusPlusOne, heightMax) * width;
                }
                int sourceIndex = minIndices[y] + x;
                outEntry[0] = reds[sourceIndex];
                outEntry[1] = greens[sourceIndex];
                outEntry[2] = blues[sourceIndex];
                int redInNew = redInSum + outEntry[0];
                int greenInNew = greenInSum + outEntry[1];
                int blueInNew = blueInSum + outEntry[2];
                redSum = redRemaining + redInNew;
                greenSum = greenRemaining + greenInNew;
                blueSum = blueRemaining + blueInNew;
                stackPointer = (stackPointer + 1) % div;
                int[] nextEntry = stack[stackPointer];
                redOutSum = redOutRemaining + nextEntry[0];
                greenOutSum = greenOutRemaining + nextEntry[1];
                blueOutSum = blueOutRemaining + nextEntry[2];
                redInSum = redInNew - nextEntry[0];
                greenInSum = greenInNew - nextEntry[1];
                blueInSum = blueInNew - nextEntry[2];
                destIndex += width;
            }
        }
        copy.setPixels(pixels, 0, width, 0, 0, width, height);
        return copy;
    }
}
