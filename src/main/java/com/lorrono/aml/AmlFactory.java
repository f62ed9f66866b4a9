package com.lorrono.aml;

import com.lorrono.exceptions.LorronoException;
import com.lorrono.profile.interfaces.UAQueryManagerFactory;

/**
 * Static factory for AML DOM nodes. Each method builds a new instance on every call and keeps no
 * reference to it, so the caller owns what it gets back.
 */
public class AmlFactory
{

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlBr DOM*/

    public static AmlBr genAmlBr()
    {
        return new AmlBr();
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlCheckBox DOM*/

    public static AmlCheckBox genAmlCheckBox()
    {
        return new AmlCheckBox();
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlChoice DOM*/

    public static AmlChoice genAmlChoice()
    {
        return new AmlChoice();
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlContainer DOM*/

    public static AmlContainer genAmlContainer()
    {
        return new AmlContainer();
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlControlMenu DOM*/

    public static AmlControlMenu genAmlControlMenu()
    {
        return new AmlControlMenu();
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlDocument DOM*/

    public static AmlDocument genAmlDocument()
    {
        return new AmlDocument();
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlForm DOM*/

    public static AmlForm genAmlForm()
    {
        return new AmlForm();
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlGridBagConstraints DOM*/

    public static AmlGridBagConstraints genAmlGridBagConstraints()
    {
        return new AmlGridBagConstraints();
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlGridBagLayout DOM*/

    public static AmlGridBagLayout genAmlGridBagLayout()
    {
        return new AmlGridBagLayout();
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlGroup DOM*/

    public static AmlGroup genAmlGroup()
    {
        return new AmlGroup();
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlImage DOM*/

    public static AmlImage genAmlImage()
    {
        return new AmlImage();
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlInput DOM*/

    public static AmlInput genAmlInput()
    {
        return new AmlInput();
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlLink DOM*/

    public static AmlLink genAmlLink()
    {
        return new AmlLink();
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlListItem DOM*/

    public static AmlListItem genAmlListItem()
    {
        return new AmlListItem();
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlList DOM*/

    public static AmlList genAmlList()
    {
        return new AmlList();
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlOption DOM*/

    public static AmlOption genAmlOption()
    {
        return new AmlOption();
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlOrderedConstraints DOM*/

    public static AmlOrderedConstraints genAmlOrderedConstraints()
    {
        return new AmlOrderedConstraints();
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlOrderedLayout DOM*/

    public static AmlOrderedLayout genAmlOrderedLayout()
    {
        return new AmlOrderedLayout();
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlOrderedList DOM*/

    public static AmlOrderedList genAmlOrderedList()
    {
        return new AmlOrderedList();
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlPage DOM*/

    public static AmlPage genAmlPage()
    {
        return new AmlPage();
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlPCData DOM*/

    public static AmlPCData genAmlPCData()
    {
        return new AmlPCData();
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlSelectListItem DOM*/

    public static AmlSelectListItem genAmlSelectListItem()
    {
        return new AmlSelectListItem();
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlSelectList DOM*/

    public static AmlSelectList genAmlSelectList()
    {
        return new AmlSelectList();
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlStyle DOM*/

    public static AmlStyle genAmlStyle() throws LorronoException
    {
        AmlStyle obj = new AmlStyle();
        // Getting the manager can throw LorronoException, which is why only this method declares it.
        // If it throws, no style object is returned.
        obj.setUAQueryManager( UAQueryManagerFactory.getUAQueryManager() );
        return obj;
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlTableCol DOM*/

    public static AmlTableCol genAmlTableCol()
    {
        return new AmlTableCol();
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlTableHead DOM*/

    public static AmlTableHead genAmlTableHead()
    {
        return new AmlTableHead();
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlTable DOM*/

    public static AmlTable genAmlTable()
    {
        return new AmlTable();
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlTableRow DOM*/

    public static AmlTableRow genAmlTableRow()
    {
        return new AmlTableRow();
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlTextArea DOM*/

    public static AmlTextArea genAmlTextArea()
    {
        return new AmlTextArea();
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlText DOM*/

    public static AmlText genAmlText()
    {
        return new AmlText();
    }

}
