package com.lorrono.extensions;

/**
 * Superclass of the modules that set up a shared part of the library from its XML configuration.
 */
public class LorronoExtension
{
}
