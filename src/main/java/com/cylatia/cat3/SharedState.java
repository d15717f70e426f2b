package com.cylatia.cat3;

/**
 * State shared by the wallpaper's engines, held in LwpService.config.
 */
public class SharedState {
}
