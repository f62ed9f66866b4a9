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
        AmlBr obj = new AmlBr();
        return obj;
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlCheckBox DOM*/

    public static AmlCheckBox genAmlCheckBox()
    {
        AmlCheckBox obj = new AmlCheckBox();
        return obj;
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlChoice DOM*/

    public static AmlChoice genAmlChoice()
    {
        AmlChoice obj = new AmlChoice();
        return obj;
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlContainer DOM*/

    public static AmlContainer genAmlContainer()
    {
        AmlContainer obj = new AmlContainer();
        return obj;
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlControlMenu DOM*/

    public static AmlControlMenu genAmlControlMenu()
    {
        AmlControlMenu obj = new AmlControlMenu();
        return obj;
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlDocument DOM*/

    public static AmlDocument genAmlDocument()
    {
        AmlDocument obj = new AmlDocument();
        return obj;
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlForm DOM*/

    public static AmlForm genAmlForm()
    {
        AmlForm obj = new AmlForm();
        return obj;
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlGridBagConstraints DOM*/

    public static AmlGridBagConstraints genAmlGridBagConstraints()
    {
        AmlGridBagConstraints obj = new AmlGridBagConstraints();
        return obj;
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlGridBagLayout DOM*/

    public static AmlGridBagLayout genAmlGridBagLayout()
    {
        AmlGridBagLayout obj = new AmlGridBagLayout();
        return obj;
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlGroup DOM*/

    public static AmlGroup genAmlGroup()
    {
        AmlGroup obj = new AmlGroup();
        return obj;
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlImage DOM*/

    public static AmlImage genAmlImage()
    {
        AmlImage obj = new AmlImage();
        return obj;
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlInput DOM*/

    public static AmlInput genAmlInput()
    {
        AmlInput obj = new AmlInput();
        return obj;
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlLink DOM*/

    public static AmlLink genAmlLink()
    {
        AmlLink obj = new AmlLink();
        return obj;
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlListItem DOM*/

    public static AmlListItem genAmlListItem()
    {
        AmlListItem obj = new AmlListItem();
        return obj;
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlList DOM*/

    public static AmlList genAmlList()
    {
        AmlList obj = new AmlList();
        return obj;
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlOption DOM*/

    public static AmlOption genAmlOption()
    {
        AmlOption obj = new AmlOption();
        return obj;
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlOrderedConstraints DOM*/

    public static AmlOrderedConstraints genAmlOrderedConstraints()
    {
        AmlOrderedConstraints obj = new AmlOrderedConstraints();
        return obj;
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlOrderedLayout DOM*/

    public static AmlOrderedLayout genAmlOrderedLayout()
    {
        AmlOrderedLayout obj = new AmlOrderedLayout();
        return obj;
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlOrderedList DOM*/

    public static AmlOrderedList genAmlOrderedList()
    {
        AmlOrderedList obj = new AmlOrderedList();
        return obj;
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlPage DOM*/

    public static AmlPage genAmlPage()
    {
        AmlPage obj = new AmlPage();
        return obj;
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlPCData DOM*/

    public static AmlPCData genAmlPCData()
    {
        AmlPCData obj = new AmlPCData();
        return obj;
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlSelectListItem DOM*/

    public static AmlSelectListItem genAmlSelectListItem()
    {
        AmlSelectListItem obj = new AmlSelectListItem();
        return obj;
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlSelectList DOM*/

    public static AmlSelectList genAmlSelectList()
    {
        AmlSelectList obj = new AmlSelectList();
        return obj;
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
        AmlTableCol obj = new AmlTableCol();
        return obj;
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlTableHead DOM*/

    public static AmlTableHead genAmlTableHead()
    {
        AmlTableHead obj = new AmlTableHead();
        return obj;
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlTable DOM*/

    public static AmlTable genAmlTable()
    {
        AmlTable obj = new AmlTable();
        return obj;
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlTableRow DOM*/

    public static AmlTableRow genAmlTableRow()
    {
        AmlTableRow obj = new AmlTableRow();
        return obj;
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlTextArea DOM*/

    public static AmlTextArea genAmlTextArea()
    {
        AmlTextArea obj = new AmlTextArea();
        return obj;
    }

    /**Creates and initializes the correct
     *com.lorrono.aml.AmlText DOM*/

    public static AmlText genAmlText()
    {
        AmlText obj = new AmlText();
        return obj;
    }

}
