/*
 * Holds lesson tables as parallel arrays, where arrays of equal length let one index pick matching
 * text, drawable and colour. The proverbs arrays have 12 entries, the consonants, sentences and
 * banjon arrays 39, the number arrays 10, and the vowel arrays 12. As interface fields they are
 * public static final, but their elements can still be written by any code.
 */
package com.telteza.sishupath.util;

import com.telteza.sishupath.R;

/**
 * Declares no method and holds only constants, so any class can read these arrays by qualified
 * name or by implementing the interface.
 */
public interface LessonData {

    /**
     * Twelve strings; proverbImages and proverbColors are also length 12, so proverbs[i],
     * proverbImages[i] and proverbColors[i] are in range for the same i.
     */
    String[] proverbs = {"\u0985\u099c\u0997\u09b0 \u0986\u09b8\u099b\u09c7 \u09a4\u09c7\u09a1\u09bc\u09c7",
            "\u0986\u09ae\u099f\u09bf \u0986\u09ae\u09bf \u0996\u09be\u09ac \u09aa\u09c7\u09a1\u09bc\u09c7",
            "\u0987\u0981\u09a6\u09c1\u09b0 \u099b\u09be\u09a8\u09be \u09ad\u09df\u09c7 \u09ae\u09b0\u09c7",
            "\u0988\u0997\u09b2 \u09aa\u09be\u0996\u09bf \u09aa\u09be\u099b\u09c7 \u09a7\u09b0\u09c7",
            "\u0989\u099f \u099a\u09b2\u09c7\u099b\u09c7 \u09ae\u09c1\u0996\u099f\u09bf \u09a4\u09c1\u09b2\u09c7",
            "\u098a-\u0995\u09be\u09b0\u099f\u09bf \u0997\u09be\u099b\u09c7 \u099d\u09cb\u09b2\u09c7",
            "\u098b\u09a4\u09c1 \u099b\u09af\u09bc \u09a5\u09be\u0995\u09c7 \u09ac\u09be\u0982\u09b2\u09be\u09af\u09bc",
            "\u09ef-\u0995\u09be\u09b0 \u09af\u09c7\u09a8 \u09a1\u09bf\u0997\u09ac\u09be\u099c\u09bf \u0996\u09be\u09df",
            "\u098f\u0995\u09a4\u09be\u09b0\u09be\u099f\u09bf\u09b0 \u09ae\u09a7\u09c1\u09b0 \u09b8\u09c1\u09b0",
            "\u0990\u09b0\u09be\u09ac\u09a4\u09c7\u09b0 \u09b2\u09ae\u09cd\u09ac\u09be \u09b6\u09c1\u0981\u09a1\u09bc",
            "\u0993\u09b2 \u0996\u09c7\u0993\u09a8\u09be \u09a7\u09b0\u09ac\u09c7 \u0997\u09b2\u09be",
            "\u0994\u09b7\u09a7 \u0996\u09c7\u09a4\u09c7 \u09ae\u09bf\u099b\u09c7 \u09ac\u09b2\u09be"};

    /**
     * Order does not follow the suffix numbers: indexes 0 to 7 hold sar_1 to sar_8, index 8 holds
     * sar_12, and 9 to 11 hold sar_9 to sar_11, so proverbs[8] lines up with sar_12 and
     * proverbs[9] with sar_9.
     */
    int[] proverbImages = {R.drawable.sar_1,
            R.drawable.sar_2,
            R.drawable.sar_3,
            R.drawable.sar_4,
            R.drawable.sar_5,
            R.drawable.sar_6,
            R.drawable.sar_7,
            R.drawable.sar_8,
            R.drawable.sar_12,
            R.drawable.sar_9,
            R.drawable.sar_10,
            R.drawable.sar_11};

    /**
     * Twelve #RRGGBB strings, one per proverb index; index 8 gives "#DD8D1A" and index 9 gives
     * "#3A3B38". Letter case varies between entries, as in "#ff9800" and "#87764B".
     */
    String[] proverbColors = {"#87764B",
            "#ff9800",
            "#6B4B3C",
            "#424242",
            "#7F5330",
            "#33691e",
            "#F59032",
            "#000000",
            "#DD8D1A",
            "#3A3B38",
            "#694333",
            "#d2820b"
    };

    String[] consonants = {"\u0995", "\u0996", "\u0997", "\u0998", "\u0999",
            "\u099a", "\u099b", "\u099c", "\u099d", "\u099e", "\u099f", "\u09a0",
            "\u09a1", "\u09a2", "\u09a3", "\u09a4", "\u09a5", "\u09a6", "\u09a7", "\u09a8",
            "\u09aa", "\u09ab", "\u09ac", "\u09ad", "\u09ae", "\u09af", "\u09b0", "\u09b2", "\u09b6",
            "\u09b7", "\u09b8", "\u09b9", "\u09a1\u09bc", "\u09a2\u09bc",
            "\u09df", "\u09ce", "\u0982", "\u0983", "\u09fa"};

    /**
     * Thirty-nine strings, one per consonants index; entries contain spaces and the one at index 2
     * contains a hyphen, so splitting on whitespace or punctuation breaks them apart.
     */
    String[] sentences = {"\u0995\u09be\u0995\u09be\u09a4\u09c1\u09af\u09bc\u09be\u09b0 \u09ae\u09be\u09a5\u09be\u09af\u09bc \u099d\u09c1\u0981\u099f\u09bf",
            "\u0996\u09c7\u0981\u0995\u09b6\u09bf\u09af\u09bc\u09be\u09b2 \u09aa\u09be\u09b2\u09be\u09af\u09bc \u099b\u09c1\u099f\u09bf",
            "\u0997\u09b0\u09c1-\u09ac\u09be\u099b\u09c1\u09b0 \u09a6\u09be\u0981\u09a1\u09bc\u09bf\u09af\u09bc\u09c7 \u0986\u099b\u09c7",
            "\u0998\u09c1\u0998\u09c1 \u09aa\u09be\u0996\u09bf \u09a1\u09be\u0995\u099b\u09c7 \u0997\u09be\u099b\u09c7",
            "\u09b0\u0999 \u09a6\u09bf\u09df\u09c7 \u099b\u09ac\u09bf \u0986\u0981\u0995\u09c7",
            "\u09a6\u09be\u09a6\u09c1\u09b0 \u099a\u09cb\u0996\u09c7 \u099a\u09b6\u09ae\u09be \u09a5\u09be\u0995\u09c7",
            "\u099b\u09be\u09a4\u09be \u09b2\u09be\u0997\u09c7 \u09ac\u09c3\u09b7\u09cd\u099f\u09bf \u09b9\u09b2\u09c7",
            "\u099c\u09be\u09b9\u09be\u099c \u09ad\u09be\u09b8\u09c7 \u09b8\u09be\u0997\u09b0 \u099c\u09b2\u09c7",
            "\u099d\u09bf\u09a8\u09c1\u0995 \u09a5\u09c7\u0995\u09c7 \u09ae\u09c1\u0995\u09cd\u09a4\u09be \u09ae\u09c7\u09b2\u09c7",
            "\u09ae\u09bf\u099e\u09be\u0993 \u0995\u09b0\u09c7 \u09ac\u09bf\u09a1\u09bc\u09be\u09b2 \u09a1\u09be\u0995\u09c7",
            "\u099f\u09bf\u09af\u09bc\u09be\u09aa\u09be\u0996\u09bf\u09b0 \u09a0\u09cb\u0981\u099f\u099f\u09bf \u09b2\u09be\u09b2",
            "\u09a0\u09c7\u09b2\u09be\u0997\u09be\u09a1\u09bc\u09bf \u099f\u09be\u09a8\u09c7 \u09ae\u09be\u09b2",
            "\u09a1\u09bf\u09ae\u09c7 \u0985\u09a8\u09c7\u0995 \u09aa\u09c1\u09b7\u09cd\u099f\u09bf \u0986\u099b\u09c7",
            "\u09a2\u09cb\u09b2 \u09ac\u09be\u099c\u09be\u09b2\u09c7 \u09b6\u09ac\u09cd\u09a6 \u0986\u09b8\u09c7",
            "\u09b9\u09b0\u09bf\u09a3 \u09a5\u09be\u0995\u09c7 \u09ac\u09a8\u09c7\u09b0 \u09a7\u09be\u09b0\u09c7",
            "\u09a4\u09b0\u09ae\u09c1\u099c \u0996\u09be\u09ac \u09ae\u099c\u09be \u0995\u09b0\u09c7",
            "\u09a5\u09be\u09b2\u09be \u09ad\u09b0\u09be \u0986\u099b\u09c7 \u09ae\u09bf\u09a0\u09be\u0987",
            "\u09a6\u09cb\u09df\u09be\u09a4 \u0986\u099b\u09c7 \u0995\u09be\u09b2\u09bf \u09a8\u09be\u0987",
            "\u09a7\u09cb\u09aa\u09be \u09ad\u09be\u0987\u09df\u09be \u0995\u09be\u09aa\u09a1\u09bc \u0995\u09be\u099a\u09c7",
            "\u09a8\u09a6\u09c0\u09b0 \u0998\u09be\u099f\u09c7 \u09a8\u09cc\u0995\u09be \u0986\u099b\u09c7",
            "\u09aa\u09be\u0996\u09bf\u09b0 \u09ac\u09be\u09b8\u09be \u09b9\u09be\u0993\u09df\u09be\u09df \u09a8\u09a1\u09bc\u09c7",
            "\u09ab\u09cb\u09df\u09be\u09b0\u09be \u09b9\u09a4\u09c7 \u099c\u09b2 \u09aa\u09a1\u09bc\u09c7",
            "\u09ac\u0987 \u0996\u09be\u09a4\u09be \u09b0\u09be\u0996\u09be \u0986\u099b\u09c7",
            "\u09ad\u09be\u09b2\u09c1\u0995 \u09a5\u09be\u0995\u09c7 \u09ac\u09a8\u09c7\u09b0 \u09ae\u09be\u099d\u09c7",
            "\u09ae\u09df\u09c2\u09b0 \u09a8\u09be\u099a\u09c7 \u09a4\u09be\u09b2\u09c7 \u09a4\u09be\u09b2\u09c7",
            "\u09af\u09ac \u09ad\u09be\u09b2\u09cb \u0986\u099f\u09be \u09b9\u09b2\u09c7",
            "\u09b0\u09be\u099c\u09b9\u09be\u0981\u09b8\u09c7\u09b0 \u09b2\u09ae\u09cd\u09ac\u09be \u0997\u09b2\u09be",
            "\u09b2\u09be\u09b2 \u09ab\u09c1\u09b2\u09c7\u09b0 \u09ac\u09a1\u09bc\u09cb \u09ae\u09be\u09b2\u09be",
            "\u09b6\u09a4\u09a6\u09b2 \u09ab\u09cb\u099f\u09c7 \u099c\u09b2\u09c7",
            "\u09b7\u09be\u0981\u09a1\u09bc \u0996\u09c1\u09b6\u09bf \u0998\u09be\u09b8 \u09aa\u09c7\u09b2\u09c7",
            "\u09b8\u09bf\u0982\u09b9 \u09b9\u09b2 \u09ac\u09a8\u09c7\u09b0 \u09b0\u09be\u099c\u09be",
            "\u09b9\u09be\u09a4\u09bf\u09b0 \u09aa\u09bf\u09a0\u09c7 \u099a\u09a1\u09bc\u09a4\u09c7 \u09ae\u099c\u09be",
            "\u0997\u09be\u09a1\u09bc\u09bf \u09a8\u09bf\u09df\u09c7 \u0998\u09c1\u09b0\u09bf \u099a\u09b2",
            "\u0986\u09b7\u09be\u09a2\u09bc \u09ae\u09be\u09b8\u09c7 \u09ac\u09c3\u09b7\u09cd\u099f\u09bf \u09b9\u09af\u09bc",
            "\u09aa\u09be\u09af\u09bc\u09b0\u09be\u099f\u09bf \u09a6\u09be\u0981\u09a1\u09bc\u09bf\u09af\u09bc\u09c7 \u09b0\u09af\u09bc",
            "\u09ae\u09ce\u09b8\u09cd\u09af\u09cd \u09a5\u09be\u0995\u09c7 \u09a8\u09a6\u09c0\u09b0 \u099c\u09b2\u09c7",
            "\u099a\u09bf\u0982\u09a1\u09bc\u09bc\u09bf \u09ad\u09be\u09b2 \u09ad\u09be\u099c\u09be \u09b9\u09b2\u09c7",
            "\u09a6\u09c1\u0983\u0996 \u09a6\u09bf\u0993\u09a8\u09be \u0995\u09be\u09b0\u0993 \u09ae\u09a8\u09c7",
            "\u099a\u09be\u0981\u09a6 \u0989\u09a0\u09c7\u099b\u09c7 \u0986\u0995\u09be\u09b6 \u09aa\u09be\u09a8\u09c7"
    };


    /**
     * One #RRGGBB string per consonants index. Values repeat: "#212121" sits at 4 and 29 and
     * "#424242" at 13 and 38, so a colour cannot be mapped back to one index.
     */
    String[] banjonColors = {"#B43013",
            "#694E3D",
            "#AD2705",
            "#685A58",
            "#212121",
            "#000000",
            "#F38A32",
            "#F6F6F6",
            "#ffecb3",
            "#484844",
            "#E45C58",
            "#7B6203",
            "#D6752C",
            "#424242",
            "#7E6540",
            "#ef5350",
            "#ff8f00",
            "#5e35b1",
            "#FA4C66",
            "#3E5863",
            "#ffeb3b",
            "#62ECF7",
            "#A42420",
            "#8d6e63",
            "#0244B3",
            "#fdd835",
            "#a1887f",
            "#f48fb1",
            "#9B4765",
            "#212121",
            "#B9A183",
            "#5B514C",
            "#ECEDF1",
            "#880e4f",
            "#616161",
            "#4C6765",
            "#7B6243",
            "#fce4ec",
            "#424242"};

    /**
     * Thirty-nine drawables; after banj_z at 25, indexes 26 to 31 hold banj_z_a to banj_z_f, index
     * 32 holds banj_z_h, and index 38 ends at banj_z_n, so banjonImages[26] lines up with
     * banjonColors[26], "#a1887f".
     */
    int[] banjonImages = {R.drawable.banj_a,
            R.drawable.banj_b,
            R.drawable.banj_c,
            R.drawable.banj_d,
            R.drawable.banj_e,
            R.drawable.banj_f,
            R.drawable.banj_g,
            R.drawable.banj_h,
            R.drawable.banj_i,
            R.drawable.banj_j,
            R.drawable.banj_k,
            R.drawable.banj_l,
            R.drawable.banj_m,
            R.drawable.banj_n,
            R.drawable.banj_o,
            R.drawable.banj_p,
            R.drawable.banj_q,
            R.drawable.banj_r,
            R.drawable.banj_s,
            R.drawable.banj_t,
            R.drawable.banj_u,
            R.drawable.banj_v,
            R.drawable.banj_w,
            R.drawable.banj_x,
            R.drawable.banj_y,
            R.drawable.banj_z,
            R.drawable.banj_z_a,
            R.drawable.banj_z_b,
            R.drawable.banj_z_c,
            R.drawable.banj_z_d,
            R.drawable.banj_z_e,
            R.drawable.banj_z_f,
            R.drawable.banj_z_h,
            R.drawable.banj_z_i,
            R.drawable.banj_z_j,
            R.drawable.banj_z_k,
            R.drawable.banj_z_l,
            R.drawable.banj_z_m,
            R.drawable.banj_z_n
    };

    /**
     * Ten entries; indexes 0 to 8 are one char each and index 9 holds two chars, so string length
     * is 1 except at the last index.
     */
    String[] bengaliNumerals = {"\u09e7", "\u09e8", "\u09e9", "\u09ea", "\u09eb", "\u09ec", "\u09ed", "\u09ee", "\u09ef", "\u09e7\u09e6"};


    /**
     * Ten #RRGGBB strings indexed like bengaliNumerals, numberWords and numberImages, all length
     * 10; index 4, for example, gives "#242728".
     */
    String[] numberColors = {
            "#e57373",
            "#ffeb3b",
            "#b71c1c",
            "#ef5350",
            "#242728",
            "#2196f3",
            "#4caf50",
            "#ff7043",
            "#3e2723",
            "#a1887f"
    };
    /**
     * Ten words, one per bengaliNumerals index; any index from 0 to 9 is in range for every
     * length-10 array here.
     */
    String[] numberWords = {"\u098f\u0995", "\u09a6\u09c1\u0987", "\u09a4\u09bf\u09a8", "\u099a\u09be\u09b0", "\u09aa\u09be\u0981\u099a", "\u099b\u09df", "\u09b8\u09be\u09a4", "\u0986\u099f", "\u09a8\u09df", "\u09a6\u09b6"};

    /**
     * Drawables no_a to no_j at indexes 0 to 9; the comma after the last item is legal in a Java
     * array initializer and adds no element.
     */
    int[] numberImages = {R.drawable.no_a,
            R.drawable.no_b,
            R.drawable.no_c,
            R.drawable.no_d,
            R.drawable.no_e,
            R.drawable.no_f,
            R.drawable.no_g,
            R.drawable.no_h,
            R.drawable.no_i,
            R.drawable.no_j,
    };

    String[] vowels = {"\u0985", "\u0986", "\u0987", "\u0988", "\u0989", "\u098a", "\u098b", "\u098c", "\u098f", "\u0990", "\u0993", "\u0994"};
    /**
     * Holds the same ten escapes in the same order as bengaliNumerals, but as a separate array
     * object, so writing an element of one leaves the other unchanged.
     */
    String[] numeralLabels = {"\u09e7", "\u09e8", "\u09e9", "\u09ea", "\u09eb", "\u09ec", "\u09ed", "\u09ee", "\u09ef", "\u09e7\u09e6"};
    /**
     * Element-for-element the same as vowels in a distinct array; an edit to either must be
     * repeated in the other to keep them equal.
     */
    String[] vowelLabels = {"\u0985", "\u0986", "\u0987", "\u0988", "\u0989", "\u098a", "\u098b", "\u098c", "\u098f", "\u0990", "\u0993", "\u0994"};

}
