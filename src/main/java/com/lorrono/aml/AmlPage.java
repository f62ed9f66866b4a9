package com.lorrono.aml;

import com.lorrono.aml.base.AmlBaseElement;

/** An AML node. */
public class AmlPage extends AmlBaseElement
{
}
