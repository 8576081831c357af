// Stand-in for the Pangle (com.bykv) bridge's value set (the code only passes it through).
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {
}
