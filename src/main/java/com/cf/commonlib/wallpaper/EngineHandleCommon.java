/*
 * Keeps one process-wide current engine name in a static field; every EngineNameHolder, including
 * INSTANCE, reads and writes that same field.
 */
package com.cf.commonlib.wallpaper;

//引擎命令处理通用类
public class EngineHandleCommon{
    public static final EngineNameHolder INSTANCE = new EngineNameHolder();
    private static String currentEngineName = "";

    public static final class EngineNameHolder{
        public void setEngineName(String engineName) {
            currentEngineName = engineName;
        }
        public String getEngineName() {
            return currentEngineName;
        }
    }
    
}
