package unnamed;

import java.io.IOException;

/**
 * 标准写入接口
 */
public interface SeekableSink {
    /*
     * 设置随机长度
     *
     */
    void setLength(long length) throws IOException, IllegalAccessException;

    /*
     * 设置写入位置
     *
     */
    void seek(long offset) throws IOException, IllegalAccessException;

    /*
     * 写入块
     *
     */
    void write(byte[] buffer, int offset, int length) throws IOException;

    /*
     * 刷新 BUFF
     *
     */
    void flush() throws IOException;

    /*
     * 关闭流
     *
     */
    void close() throws IOException;
}
