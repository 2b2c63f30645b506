package com.zalbevik.kenya;

// The app's starter service module: sec declares it and holds nothing of it.
public class starter {
}
