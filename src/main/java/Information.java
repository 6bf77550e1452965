public class Information {
	/**
	 * The code that keypad entries are compared against. It is also shown in the Instructions
	 * dialog.
	 */
	private String password = "1234";
	private String instruction = "-To arm alarm click \"ARM\" followed by by the CODE" ;
	private String programmer,description;
	
	// class constructor
	public Information(){
	     // The lines are joined with newlines so the Instructions dialog shows one rule per line.
	     instruction =instruction+ "\n" +"-To disarm alarm click \"DISARM\" followed by the CODE";
	     instruction =instruction+ "\n" +"-To sound alarm, click the PANIC button" ;
	     programmer="Alex Sample";
		  description = "Event Driven Programming - Continuous Assessment 1";
	}
	
	// access method for the private data field password
	 public String getPassword() {
		return password;
	}

		// access method for the private data field instruction
		public String getInstruction() {
			return instruction;
		}
		// access method for the private data field programmer
		public String getProgrammer() {
			return programmer;
		}
		
		// access method for the private data field description
		public String getDescription() {
			return description;
		}

	
}
