/*
 * Subclasses the AndroidX FileProvider without adding anything, so all its behavior is inherited.
 */
package com.teltelix.aiyuehealth.bugly;

import androidx.core.content.FileProvider;

 public class MyFileProvider extends FileProvider {
       
 }
