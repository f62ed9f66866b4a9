package com.lorrono.servlet;

/**
 * This is the base class required by all actions.
 * 
 */

public class LorronoBaseAction {
}
