import java.awt.Canvas;
import java.awt.Graphics;

class MyCanvas extends Canvas{
 public void paint(Graphics g){
        double[] y;
        g.drawLine(50,450,450,450);
        g.drawLine(50,450,50,50);
	int s;
	y=pro();
	// marginal tax rate (vertical) against normalized earnings (horizontal)
	for(s=1;s<95;s++){
	int u1,u2,ux1,ux2;
	// Rate 0 maps to the axis at 450 and rate 1 to 50; rate 0.25 lands at 350.
	u1 = (int)(-400*y[s]+450);
	u2 = (int)(-400*y[s+1]+450);
	// Earnings ratio 0..1 maps to 50..450; 0.5 lands at 250.
	ux1 = (int)(400*y[s+100]+50);
	ux2 = (int)(400*y[s+101]+50);
	g.drawLine(ux1,u1,ux2,u2);
	}
}

// Improves the schedule from ex2() step by step: each type may shift consumption and
// earnings by -e, 0 or +e, and a dynamic program picks the best shifts that keep
// every type from preferring the bundle of the type below it. Returns the marginal
// tax rates in [1..99] and normalized earnings in [101..199].
static double[] pro(){
        double[]w=new double[101];
        int[]fA=new int[101];
        int[]fB=new int[101];
        int[]fC=new int[101];
        double[][][]u=new double[101][3][3];
        double[][][]u_=new double[100][3][3];
        double[][][][]v=new double[100][3][3][21];
        int[][][][]f1=new int[100][3][3][21];
        int[][][][]f2=new int[100][3][3][21];
        int[][][][]f3=new int[100][3][3][21];
        double[][]v_=new double[3][3];
        int[][]f1_=new int[3][3];
        int[][]f2_=new int[3][3];
        int[][]f3_=new int[3][3];
        int i,k;
        double max,z,e,d;
        int p,q,c,s,c2,c3,n1,n2,n3,i1,ed,td,dist;
	double a,sum;
	double[]s1=new double[101];
	double[]s2=new double[101];
	double[]se1=new double[101];
	double[]wx=new double[201];
	double[]s10=new double[201];
	se1=ex1();
	s10=ex2();
	for(i=1;i<101;i++){
	s1[i]=s10[i];
	s2[i]=s10[i+100];
	}
	for(i=1;i<101;i++){
	w[i]=se1[i];
	}

e=0.001;
for(k=0;k<1000;k++){
	// utility of each shifted bundle for its own type
	for(i=1;i<101;i++){
	for(p=-1;p<2;p++){
	for(q=-1;q<2;q++){
	z=ux(s1[i]+p*e,(s2[i]+q*e)/w[i]);
	u[i][p+1][q+1]=z;
	}}}
	// utility of each shifted bundle for the next higher type (mimicking)
	for(i=1;i<100;i++){
	for(p=-1;p<2;p++){
	for(q=-1;q<2;q++){
	z=ux(s1[i]+p*e,(s2[i]+q*e)/w[i+1]);
	u_[i][p+1][q+1]=z;
	}}}
		
	for(p=-1;p<2;p++){
	for(q=-1;q<2;q++){
	for(n3=-10;n3<11;n3++){
	v[1][p+1][q+1][n3+10]=-999;
	}}}

	// the last index tracks the accumulated budget change
	for(p=-1;p<2;p++){
	for(q=-1;q<2;q++){
	// Index 10 means no net change; each type moves it by p-q, between -2 and 2.
	v[1][p+1][q+1][p-q+10]=u[1][p+1][q+1];
	}}
	
	for(i=2;i<100;i++){
	for(p=-1;p<2;p++){
	for(q=-1;q<2;q++){
	for(n3=-10;n3<11;n3++){
	max=u[i][p+1][q+1];
	// Budget index the lower types must reach so that this type's p-q brings the total to n3.
	n1=n3-p+q;
	ed=0;
	if(n1>10)ed=100;
	if(n1<-10)ed=100;
	if(ed>50)n1=0;
	a=-999;
	c2=0;
	c3=0;
	for(n2=-1;n2<2;n2++){
	for(i1=-1;i1<2;i1++){
	sum=max+v[i-1][n2+1][i1+1][n1+10];
	// Type i must not prefer type i-1's shifted bundle to its own; a candidate that breaks this is
	// given -999.
	if(u_[i-1][n2+1][i1+1]>max)sum=-999;
	// Strict comparison keeps the first best pair; when every sum is at or below -999, the choice
	// stays (0,0).
	if(sum>a)c2=n2;
	if(sum>a)c3=i1;
	if(sum>a)a=sum;
	}}
	if(ed>50)a=-999;
	f1[i][p+1][q+1][n3+10]=c2;
        f2[i][p+1][q+1][n3+10]=c3;
        f3[i][p+1][q+1][n3+10]=n1;
	v[i][p+1][q+1][n3+10]=a;
	}}}}

	// the top type must leave the budget balanced
	for(p=-1;p<2;p++){
	for(q=-1;q<2;q++){
	max=u[100][p+1][q+1];
	// The lower types must offset exactly this type's p-q, so the total change is zero.
	n1=q-p;
	z=-999;
	c2=0;
	c3=0;
	for(n2=-1;n2<2;n2++){
	for(i1=-1;i1<2;i1++){
	sum=max+v[99][n2+1][i1+1][n1+10];
	if(u_[99][n2+1][i1+1]>max)sum=-999;
	if(sum>z)c2=n2;
	if(sum>z)c3=i1;
	if(sum>z)z=sum;

	}}
	f1_[p+1][q+1]=c2;
        f2_[p+1][q+1]=c3;
        f3_[p+1][q+1]=n1;
	v_[p+1][q+1]=z;
	}}

	a=-999;
	ed=0;
	td=0;
	for(p=-1;p<2;p++){
	for(q=-1;q<2;q++){
	if(v_[p+1][q+1]>a)ed=p;
	if(v_[p+1][q+1]>a)td=q;
	if(v_[p+1][q+1]>a)a=v_[p+1][q+1];
	}}
	fA[100]=ed;
	fB[100]=td;
	fA[99]=f1_[fA[100]+1][fB[100]+1];
	fB[99]=f2_[fA[100]+1][fB[100]+1];
	fC[99]=f3_[fA[100]+1][fB[100]+1];
	// trace the chosen shifts back down to the lowest type
	for(s=1;s<99;s++){
	c=99-s;
	fA[c]=f1[c+1][fA[c+1]+1][fB[c+1]+1][fC[c+1]+10];
	fB[c]=f2[c+1][fA[c+1]+1][fB[c+1]+1][fC[c+1]+10];
	fC[c]=f3[c+1][fA[c+1]+1][fB[c+1]+1][fC[c+1]+10];
	}
	dist=0;
	for(i=1;i<101;i++){
	// Shifts are -1, 0 or 1, so this counts the types that moved.
	dist=dist+fA[i]*fA[i]+fB[i]*fB[i];
	}
        for(i=1;i<101;i++){
	s1[i]=s1[i]+fA[i]*e;
	s2[i]=s2[i]+fB[i]*e;
	}

System.out.println(dist);
// refine the step once hardly anything moves; stop when it is small enough
if(dist<2)e=e/2;
// Pushing k past 1000 ends the loop; halving from 0.001 crosses 0.00001 after seven steps.
if(e<0.00001)k=10000;
}
for(i=1;i<100;i++){
	double dy,dc;
	dy=s2[i+1]-s2[i];
	dc=s1[i+1]-s1[i];
	// Example: earnings up 0.02 and consumption up 0.015 give 0.25; the rate stays 0 when dy is
	// not positive.
	if(dy>0)wx[i]=1-dc/dy;

}

d=-999;
for(i=1;i<100;i++){
// Only types 1..99 enter the maximum.
if(s2[i]>d)d=s2[i];
}
for(i=1;i<100;i++){
wx[i+100]=s2[i]/d;
}
return wx;


}

	// best linear tax: for each rate the lump-sum transfer that balances the budget
	// is found by the secant method, and the rate with the highest welfare is kept
	static double[] ex2(){
	int i,j;
	double e1,q1,b1,b2,b3,f1,f2,n,p,q,t,s,ws;
	double[]w=new double[101];
	double[]s1=new double[101];
	double[]s2=new double[101];
	double[]se1=new double[101];
	double[]wx=new double[201];

        se1=ex1();
        for(i=1;i<101;i++){
        w[i]=se1[i];
        }
        e1=-999;
        p=0;
        q=0;
        // Rates 0.20 to 0.44 in steps of 0.01.
        for(i=20;i<45;i++){
        q1=0.01*i;
        b1=0.01;
        b2=0.02;
        f1=bud(q1,b1,w);
        for(j=0;j<100;j++){
        f2=bud(q1,b2,w);
        n=b2-f2*(b2-b1)/(f2-f1);
        b1=b2;
        b2=n;
        f1=f2;
        if(f2*f2<0.00001)j=1000;
        }
        b3=b2;
        ws=seekwel(q1,b3,w);
        if(ws>e1)p=q1;
        if(ws>e1)q=b3;
        if(ws>e1)e1=ws;

	}
        for(i=1;i<101;i++){
        t=(1-p)*w[i];
	// Labour that maximises log(t*s+q)+log(1-s): t/(t*s+q)=1/(1-s) gives s=(t-q)/(2t), clamped at
	// 0.
	s=(t-q)/(2*t);
	if(s<0)s=0;
	s1[i]=t*s+q;
	s2[i]=w[i]*s;
	}

	for(i=1;i<101;i++){
	wx[i]=s1[i];
	wx[i+100]=s2[i];
	}
return wx;
}
	// log utility of consumption and leisure; -999 outside the feasible range
	static double ux(double c1,double c2){
	double u;
	int error=0;
	double c = c1;
	double l = c2;
if(c1<0)error=100;
if(c2<0)error=100;
if(c2>1)error=100;
if(error>50)c=0.5;
if(error>50)l=0.5;
u=Math.log(c)+Math.log(1-l);
if(error>50)u=-999;
	return u;
}
	// budget surplus of a linear tax with rate ta and transfer ta0
	static double bud(double ta,double ta0,double[]w){
	int i;
	double surplus,s,r;
	surplus=0;
	for(i=1;i<101;i++){
	r=(1-ta)*w[i];
	s=(r-ta0)/(2*r);
	if(s<0)s=0;
	// Earnings minus consumption, so a positive total means taxes exceed transfers.
	surplus=surplus+w[i]*s-(r*s+ta0);
	}
	return surplus;
}
	
	// total utility under a linear tax with rate ta and transfer ta0
	static double seekwel(double ta,double ta0,double[]w){
	int i;
	double wel,s,r;
	wel=0;
	for(i=1;i<101;i++){
	r=(1-ta)*w[i];
	s=(r-ta0)/(2*r);
	if(s<0)s=0;
	wel=wel+ux(r*s+ta0,s);
	}
	return wel;
	}

	// lognormal skills at the midpoints of 100 equal quantile bands
	static double[] ex1(){
        int i;
        double[] w;
        double x,y,e;
        w=new double[101];

        x=0;
        y=0.39;
        
        for(i=1;i<101;i++){
        e=0.01*i-0.005;

        w[i]=Math.exp(seeky(e,x,y));
        }
        
        return w;
	}

        // normal density
        static double f(double x,double y,double z){
        double e;
        e=Math.exp(-Math.pow((x-y),2)/(2*Math.pow(z,2)))/(z*Math.pow((2*3.1415),0.5));
        return e;
        }

        // normal distribution function, summed from -2 up to x
        static double g(double x,double y,double z){
        int i;
        double e,p;
        p=0;
        e=0.001;
        // Rectangles of width 0.001 from -2; with deviation 0.39, -2 lies more than five
        // deviations below.
        for(i=-2000;i<(int)(x/e);i++){
        p=p+f(i*e,y,z)*e;
        }
        return p;
        }

        // secant search for the point where g reaches x
        static double seeky(double x,double y,double z){
        double p0,e,f1,f2,n;
        int i;
        p0=0.4;
        double p1=-0.2;
        e=0.0001;
        f1=g(p0,y,z);
        for(i=0;i<100;i++){
        f2=g(p1,y,z);
        n=p1+(x-f2)*(p1-p0)/(f2-f1);
        p0=p1;
        p1=n;
        f1=f2;
        if(Math.pow(x-f2,2)<e)i=1000;
        }
        return p1;
        }
	
}
