package unnamed;

// 状态码常量定义
public interface StatusCodes {
    int LEVEL_1 = 1;
    // 状态码2
    int LEVEL_2 = 2;
    // 状态码11
    int LEVEL_11 = 11;
    // 状态码3
    int LEVEL_3 = 3;
    // 状态码12
    int LEVEL_12 = 12;
    // 状态码6
    int LEVEL_6 = 6;
    // 状态码4
    int LEVEL_4 = 4;
    // 状态码5
    int LEVEL_5 = 5;

}
