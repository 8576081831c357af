package unnamed;

public class Constants3 {

    public interface ModeFlags {
        public static final int MODE_2 = 2;
        public static final int MODE_1 = 1;
        public static final int MODE_4 = 4;
    }

    public interface ResultCodes {
        public static final int CODE_346A = 346;
        public static final int CODE_149 = 149;
        public static final int CODE_345 = 345;
        public static final int CODE_344A = 344;
        public static final int CODE_214 = 214;
        public static final int CODE_197 = 197;
        public static final int CODE_347A = 347;
        public static final int CODE_217 = 217;
        public static final int CODE_344B = 344;
        public static final int CODE_354 = 354;
        public static final int CODE_153 = 153;
        public static final int CODE_351 = 351;
        public static final int CODE_151 = 151;
        public static final int CODE_344C = 344;
        public static final int CODE_107 = 107;
        public static final int CODE_464 = 464;
        public static final int CODE_196 = 196;
        public static final int CODE_353 = 353;
        public static final int CODE_346B = 346;
        public static final int CODE_347B = 347;
        public static final int CODE_385A = 385;
        public static final int CODE_150 = 150;
        public static final int CODE_213 = 213;
        public static final int CODE_167 = 167;
        public static final int CODE_166 = 166;
        public static final int CODE_215 = 215;
        public static final int CODE_108 = 108;
        public static final int CODE_31 = 31;
        public static final int CODE_194 = 194;
        public static final int CODE_216 = 216;
        public static final int CODE_385B = 385;
        public static final int CODE_346C = 346;
        public static final int CODE_1 = 1;
        public static final int CODE_352 = 352;
        public static final int CODE_109 = 109;
        public static final int CODE_154 = 154;
        public static final int CODE_11 = 11;
        public static final int CODE_148 = 148;
        public static final int CODE_152 = 152;
        public static final int CODE_195 = 195;
        public static final int CODE_357A = 357;
        public static final int CODE_357B = 357;
    }

    public interface Level2 {
        public static final int LEVEL_1 = 1;
    }
}
