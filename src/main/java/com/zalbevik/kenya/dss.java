package com.zalbevik.kenya;

// The app's dss module: sec declares it and holds nothing of it.
public class dss {
}
