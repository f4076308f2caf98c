// Stand-in for the SwipeToLoadLayout library's load-more listener (obfuscated name).
package com.aspsine.swipetoloadlayout;

public interface b_2 {
    void f_();
}
