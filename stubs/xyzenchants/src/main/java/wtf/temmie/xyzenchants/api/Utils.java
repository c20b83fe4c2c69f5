// XYZEnchants stand-in: helpers for enchants.
package wtf.temmie.xyzenchants.api;

import net.objecthunter.exp4j.ExpressionBuilder;

public class Utils {

    // Evaluates an arithmetic formula such as "3*5".
    public static double eval(String formula) {
        return new ExpressionBuilder(formula).build().evaluate();
    }
}
