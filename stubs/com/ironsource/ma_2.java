// Stand-in for an ironSource SDK internal (an ad SDK piece): does nothing (called members only).
package com.ironsource;

public class ma_2 {
}
