// Stand-in for the GDT (com.qq.e) data of a loaded express ad (no ad is ever loaded).
package com.qq.e.comm.pi;

public interface AdData {
    int getECPM();
    String getECPMLevel();
}
